package com.sg.synefen.gameLogic.scene;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * Each effect sprite is positioned only when it is non-null, so an inactive effect can be left
 * null and the method skips it.
 */
public class MyRank extends GScreen {
    private static GParticleSprite bossKillRay;
    public static GParticleSprite rush;
    public static GParticleSprite big;

    public static MyRoleSprite role;
    private static GParticleSprite magnet;
    /**
     * Timers count as active only while strictly greater than zero; zero or a negative value
     * selects the normal-size or non-rush offsets below.
     */
    public static float itemTime_rush = 0;
    public static float itemTime_big = 0;
    public static GParticleSprite shield;

    // Places the shield, magnet, big, rush and boss-kill-ray particle sprites around the role,
    // choosing each position from the role's animation pack and the active item timers.
	public static void runRoleParticle(){
        //护盾位置调整
        if(shield != null){
            // The horizontal anchor is area[0] + area[2]/2 and the vertical one is area[1] +
            // area[3]/2, less a per-state offset. For example, with area {100, 200, 60, 80} during
            // rush and big, the shield goes to (130, 240 - 40) = (130, 200).
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                // The rush timer is tested before the big timer, so both must be checked to pick
                // one of four offsets.
                if(itemTime_rush > 0) {//突进状态下
                    if (itemTime_big > 0) shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                    else shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 10);
                }else{
                    if (itemTime_big > 0) shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 20);
                    else shield.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2);
                }
            }else if(role.getAnimationPack().equals("belial")){
                // Both rush branches for belial use the same offsets, so for the shield only the
                // big timer changes its position here.
                if(itemTime_rush > 0){//突进状态下
                    if(itemTime_big>0)shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-20);
                    else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                } else{
                    if(itemTime_big>0)shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2 - 20);
                    else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // Lion and baozi packs ignore the rush timer. When big is not active, the shield's
                // y comes from the role's height instead of its area.
                if(itemTime_big>0) shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea(3)*4f/5-80);
                else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, -role.getHeight()/2);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // Vehicle packs anchor from area[1] + area[3] rather than the half-height, so
                // their offsets are larger. With area[1] = 200 and area[3] = 80, the big shield
                // sits at y = 207.
                if(itemTime_big>0) shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-73);
                else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-45);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
               if(itemTime_big>0)  shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-85);
               else shield.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-50);
            }
        }

        //磁铁位置调整
        if(magnet != null){
            // Unlike the shield, the magnet treats belial the same as the other base packs.
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("belial")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_rush > 0) {//突进状态下
                    if (itemTime_big > 0) magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                    else magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 10);
                }else{
                    // Outside rush, the magnet stays at the area centre whether or not big is
                    // active.
                    magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // For lion and baozi packs the magnet sits 20 below area[1], regardless of both
                // timers.
                magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // The vehicle magnet offsets match the shield offsets for the same pack and state,
                // so the two sprites overlap.
                if(itemTime_big>0) magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-73);
                else magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-45);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                if(itemTime_big>0) magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-85);
                else magnet.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-50);
            }
        }

        //巨大位置调整
        if(big!=null){
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_rush > 0) {//突进状态下
                    // The big effect's own placement depends on rush but not on itemTime_big.
                    big.setPosition(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                }else{
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-20);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_rush > 0){//突进状态下
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-40);
                } else{
                    big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2-15);
                }
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // This is the same big-state formula the shield uses for lion and baozi packs, so
                // those two sprites line up.
                if(itemTime_big>0) big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea(3)*4f/5-80);
                else big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                // Vehicle packs use one fixed offset for the big effect, whatever the timers are.
                big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-70);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                big.setPosition(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]-75);
            }
        }

        //突进位置调整
        if(rush!=null){
            // The rush effect depends only on the big timer. Every x includes an extra positive
            // shift from the centre anchor, for example +5 here and +35 for lion packs.
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_big > 0) {
                    rush.setPosition(role.getArea()[0] + role.getArea()[2] / 2 + 5, role.getArea()[1] + role.getArea()[3] / 2 - 40);
                }else{
                    rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-17);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-20);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+5, role.getArea()[1]+role.getArea()[3]/2-7);
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+35, role.getArea()[1]+role.getArea()[3]-110);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+35, role.getArea()[1]+role.getArea()[3]-53);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+10, role.getArea()[1]+role.getArea()[3]-65);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+10, role.getArea()[1]+role.getArea()[3]-43);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                // For vehicle2, the x shift also changes with size, +15 when big and +8 when not,
                // unlike the other packs.
                if(itemTime_big>0) rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+15, role.getArea()[1]+role.getArea()[3]-80);
                else rush.setPosition(role.getArea()[0]+role.getArea()[2]/2+8, role.getArea()[1]+role.getArea()[3]-52);
            }
        }

        //BOSS攻击位置调整
        if(bossKillRay != null){
            // When big is not active, the ray's x is measured from the far edge, area[0] +
            // area[2], and not from the centre. With area {100, 200, 60, 80} it goes to (150,
            // 252).
            if(role.getAnimationPack().equals("zero")||role.getAnimationPack().equals("mebius")||role.getAnimationPack().equals("Ginga")||role.getAnimationPack().equals("princess")){
                if(itemTime_big > 0) {
                    bossKillRay.setPosition(role.getArea()[0] + role.getArea()[2] / 2 + 45, role.getArea()[1] + role.getArea()[3] / 2 - 23);
                }else{
                    bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-10, role.getArea()[1]+role.getArea()[3]/2+12);
                }
            }else if(role.getAnimationPack().equals("belial")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+30, role.getArea()[1]+role.getArea()[3]/2);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-28, role.getArea()[1]+role.getArea()[3]/2+33);
            }else if(role.getAnimationPack().equals("lion")||role.getAnimationPack().equals("mebiuslion")||role.getAnimationPack().equals("beliallion")||role.getAnimationPack().equals("Gingalion")
                    ||role.getAnimationPack().equals("princesslion")||role.getAnimationPack().equals("mebiusbaozi")||role.getAnimationPack().equals("zerobaozi")
                    ||role.getAnimationPack().equals("belialbaozi")||role.getAnimationPack().equals("gingabaozi")||role.getAnimationPack().equals("princessbaozi")){
                // For lion and baozi packs the normal-size ray is placed 50 beyond area[0] +
                // area[2].
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+100, role.getArea()[1]+role.getArea()[3]/2-55);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]+50, role.getArea()[1]+role.getArea()[3]/2-20);
            }else if(role.getAnimationPack().equals("vehicle1")||role.getAnimationPack().equals("mebiusvehicle1")||role.getAnimationPack().equals("belialvehicle1")||role.getAnimationPack().equals("Gingavehicle1")
                    ||role.getAnimationPack().equals("princessvehicle1")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+50, role.getArea()[1]+role.getArea()[3]/2-10);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-20, role.getArea()[1]+role.getArea()[3]/2+33);
            }else if(role.getAnimationPack().equals("vehicle2")||role.getAnimationPack().equals("mebiusvehicle2")||role.getAnimationPack().equals("belialvehicle2")||role.getAnimationPack().equals("Gingavehicle2")
                    ||role.getAnimationPack().equals("princessvehicle2")){
                if(itemTime_big>0) bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]/2+15, role.getArea()[1]+role.getArea()[3]/2-20);
                else bossKillRay.setPosition(role.getArea()[0]+role.getArea()[2]-44, role.getArea()[1]+role.getArea()[3]/2+17);
            }
        }
	}
}
