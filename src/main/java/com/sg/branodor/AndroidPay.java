/*
 * Implements PayInterface by passing some calls on and leaving the rest empty. Calls go to
 * MainActivity's static handler as messages with what codes 0 to 4, to MainActivity.refreshPNG, or
 * to MainActivity.sdkInterface. The two coordinate methods write straight to fields on
 * MainActivity.me. Those statics must be set before these methods run, or the calls throw
 * NullPointerException.
 */
package com.sg.branodor;

import android.content.Context;

import com.sg.synefen.core.util.PayInterface;

public class AndroidPay implements PayInterface{

     public Context context;
     
      public AndroidPay( Context _context)
	{
             this.context=_context;
	}
  
    @Override
    public void send(int index) {
             // The index is autoboxed to an Integer and carried as the message's obj, so the
             // handler reads it from msg.obj rather than arg1.
             MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0,index));	
    }
    @Override
   public void exit() {
    	MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(1));	
	}

    
    @Override
    public boolean canSendAgain() {
        return false;
    }

      @Override
   public void loading360() {
	}

	@Override
   public void updateScore() {
	}

	@Override

   public void FriendsRank() {
	}

   @Override
   public void Compensation() {
	}

	@Override
   public void updateSpend(String m) {
	}

	@Override
   public void pause() {
	}

	@Override
   public void about() {
		 MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));	
	}

   @Override
   public void moreGame() {
	}

   @Override
      public void refreshPNG(String fileppath) {
	MainActivity.refreshPNG(fileppath);
   }
    @Override
    public void getName() {
        MainActivity.sdkInterface.setName();
    }

    @Override
    public void getActiveSecret() {
        MainActivity.sdkInterface.setActiveSecret();
    }
   
   @Override
   public void goToForum(int index) {			
   }

    /*设置固定的坐标*/
    @Override
    public void setCheckBoxXY() {
        // Fixed coordinates, which any later setActivityXY call overwrites.
        MainActivity.me.x=308.0F;
        MainActivity.me.y=338.0F;
    }

    @Override
    public void setActivityXY(int x,int y) {
        MainActivity.me.x=x;
        MainActivity.me.y=y;
    }

    @Override
    public void updataPlayer(String str) {
        // Calling equals on str means a null str throws NullPointerException; "0" sends message 3
        // and every other string sends message 4.
        if(str.equals("0"))
        { 
           MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(3)); 
        }
        else
        { 
           MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(4));  
        }
    }

    /*腾讯SDK*/
    @Override
    public void TencentSDK(int i) {
    }
    
    @Override
    public void WDJAdvertisement(int i) {
        
    } 
   
}
