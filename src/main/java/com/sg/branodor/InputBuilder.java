/*
 * Builds a non-cancelable Dialog in code with a colored title bar, one labelled phone-number field
 * and a row of two equal-width buttons. Text and listeners come from chained setters. create()
 * first builds the view tree through viewLayout, which stores the EditText and both Buttons in
 * fields, and only then attaches the click handlers. The setters therefore have to be called
 * before create() for their values to appear. Each button click calls its listener and then
 * dismisses the dialog.
 */
package com.sg.branodor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class InputBuilder {
 private EditText editName,editPhone;
 /**
  * Defaults used when the matching setter is never called.
  */
 private String title= "标题",positiveButtonText= "确认", negativeButtonText= "取消";
 
 private PositiveListener positiveButtonClickListener;
 private NegativelListener negativeButtonClickListener;
 private Button positiveButton, negativeButton;

 private Context context;

 public InputBuilder(Context context) {
  this.context = context;
 }

 public InputBuilder setTitle(int title) {
  // getText returns a CharSequence, and the cast to String throws ClassCastException when the
  // resource text carries styling, so only plain string resources work here.
  this.title = (String) context.getText(title);
  return this;
 }

 public InputBuilder setTitle(String title) {
  this.title = title;
  return this;
 }

 public InputBuilder setPositiveButton(int positiveButtonText,PositiveListener listener) {
  this.positiveButtonText = (String) context.getText(positiveButtonText);
  this.positiveButtonClickListener = listener;
  return this;
 }

 public InputBuilder setPositiveButton(String positiveButtonText,PositiveListener listener) {
  this.positiveButtonText = positiveButtonText;
  this.positiveButtonClickListener = listener;
  return this;
 }

 public InputBuilder setNegativeButton(int negativeButtonText, NegativelListener listener) {
  this.negativeButtonText = (String) context
    .getText(negativeButtonText);
  this.negativeButtonClickListener = listener;
  return this;
 }

 public InputBuilder setNegativeButton(String negativeButtonText,NegativelListener listener) {
  this.negativeButtonText = negativeButtonText;
  this.negativeButtonClickListener = listener;
  return this;
 }

 public Dialog create() {
	 final  Dialog dialog = new Dialog(context);	 
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setCancelable(false);
	
     // Must run before the listener blocks below, because viewLayout creates positiveButton and
     // negativeButton, and they are null until then.
     LinearLayout dia = viewLayout("姓名：","电话：");
     android.view.ViewGroup.LayoutParams params = new LayoutParams(
    	    		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
   
   dialog.addContentView(dia, params);
  
 // With a null listener the button gets no click handler and does not dismiss the dialog.
 if (positiveButtonClickListener != null) {
   positiveButton
     .setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        String name="张三";
        // Trimmed so spaces the user types around the number are not passed to the listener.
        String phone=editPhone.getText().toString().trim();
    	   
        positiveButtonClickListener.positive(name,phone);
        	 // Runs after the listener, so an exception thrown by the listener leaves the dialog
        	 // open.
        	 dialog.dismiss();
       }
     });
 }

  if (negativeButtonClickListener!= null) {
   negativeButton
     .setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        negativeButtonClickListener.negative();
        dialog.dismiss();
      }
     });
  }
  
  dialog.setContentView(dia);
  return dialog;
 }

 /**
  * 建立 edit对话框
  * 
  * @param name
  * @param phone
  * @return
  */
 private LinearLayout viewLayout(String name,String phone) {
	 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	 // The same params object is later passed to FillLayout for the phone row, so both the outer
	 // layout and that row get the 10-pixel top margin.
	 params.setMargins(0, 10, 0, 0);
	 LinearLayout outdia = new LinearLayout(context);
	 outdia.setLayoutParams(params);
	 outdia.setBackgroundColor(Color.WHITE);
	 outdia.setOrientation(LinearLayout.VERTICAL);
  
  LinearLayout.LayoutParams paramsM=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
  // The label gets a 10-pixel left margin and the edit field a 10-pixel right margin, keeping both
  // off the dialog edges.
  paramsM.setMargins(10, 0, 0, 0);
  LinearLayout.LayoutParams paramsMM=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
  paramsMM.setMargins(0, 0, 10, 0);
  TextView text=titleView(title);
  outdia.addView(text);  
  
  LinearLayout phoneLayout=FillLayout(params);
  TextView textPhone=LeftLable(phone, paramsM);
  // Input type 3 is InputType.TYPE_CLASS_PHONE, so the keyboard opens for phone-number entry; the
  // field is kept in editPhone for create() to read on confirm.
  editPhone=rightEdit(3,paramsMM);
  phoneLayout.addView(textPhone);
  phoneLayout.addView(editPhone);
  outdia.addView(phoneLayout);
  LinearLayout btnL=buttonLayout(positiveButtonText,negativeButtonText);
  outdia.addView(btnL);
  
  return outdia;
 }

private EditText rightEdit(int inputType,LinearLayout.LayoutParams paramsMM) {
	EditText edit=new EditText(context);
	edit.setLayoutParams(paramsMM);
	// setEms fixes the field width at 11 ems of its current text size.
	edit.setEms(11);
	edit.setInputType(inputType);	
	return edit;
}

private TextView titleView(CharSequence text) {
	TextView textTitle=new TextView(context);
	 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	 textTitle.setLayoutParams(params);
	 textTitle.setText(text);
	 textTitle.setBackgroundColor(Color.rgb(48, 117, 180));
	 textTitle.setPadding(0, 20, 0, 20);
	 textTitle.setGravity(Gravity.CENTER);
	 textTitle.setTextColor(Color.WHITE);
	return textTitle;
}

private TextView LeftLable(CharSequence str, LinearLayout.LayoutParams paramsM) {
	TextView text=new TextView(context);
	text.setLayoutParams(paramsM);
	text.setText(str);
	text.setTextColor(Color.BLACK);	
	return text;
}

private LinearLayout FillLayout(LinearLayout.LayoutParams params) {
	LinearLayout nameLayout=new LinearLayout(context);
	nameLayout.setLayoutParams(params);
	nameLayout.setOrientation(LinearLayout.HORIZONTAL);
	// Centers children both ways; this layout is reused for the phone row and the button row.
	nameLayout.setGravity(Gravity.CENTER);
	return nameLayout;
}

private LinearLayout buttonLayout(CharSequence positive,CharSequence negative) {
	// The button row is a fixed 120 pixels high.
	LinearLayout btnL=FillLayout(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 120));
	 // A width of 0 with weight 1 on each button splits the row's width evenly between them after
	 // the margins; both buttons share this one params object.
	 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1);
	 params.setMargins(10, 0, 10, 0);
	 
	 positiveButton=button(positive,params);	 
	 negativeButton=button(negative,params);
	 
	 btnL.addView(positiveButton);
	 btnL.addView(negativeButton);
	return btnL;
}

private Button button(CharSequence text, LinearLayout.LayoutParams params) {
	Button button=new Button(context);
	button.setLayoutParams(params);
	button.setGravity(Gravity.CENTER);	
	button.setText(text);
	return button;
}

private TextView bottomText(CharSequence str) {
	TextView textBottom=new TextView(context);
	 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	 textBottom.setLayoutParams(params);
	 textBottom.setText(str);
	 textBottom.setBackgroundColor(Color.BLUE);
	 textBottom.setTextColor(Color.WHITE);
	return textBottom;
}
 
 /**
  * Called on confirm with a name and the trimmed phone text.
  */
 public interface PositiveListener{ //确认按钮的点击接口
	 void positive(String name,String phone);
	 
 }
 /**
  * Called on cancel, before the dialog is dismissed.
  */
 public interface NegativelListener{    //定义一个消极的点击接口
	 void negative();
	 
 }
 
}
