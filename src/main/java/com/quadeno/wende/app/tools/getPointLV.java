/*
 * Maps a point total to a level label, a message about the points left to the next level, and that
 * level's threshold, all returned as strings in one map.
 */
package com.quadeno.wende.app.tools;

import java.util.HashMap;
import java.util.Map;

public class getPointLV {
    public static Map<String, String> getLv(int points){
        int stage = 0;
        String lv ="";
        String msgPoint = "";
        // Zero is handled separately, with a fixed remaining count of 50 and stage 0; because
        // stage is still 0 here, this test compares points against zero.
        if(points == stage){
            stage = 0;
            lv = "LV.1";
            msgPoint = "距离下一等级还有50环葆值";
        }else if(points>0&&points<50){
            stage = 50;
            lv = "LV.1";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>49&&points<360){
            stage = 360;
            lv = "LV.2";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>359&&points<720){
            stage = 720;
            lv = "LV.3";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>719&&points<1200){
            stage = 1200;
            lv = "LV.4";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>1199&&points<1800){
            stage = 1800;
            lv = "LV.5";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>1799&&points<3600){
            stage = 3600;
            lv = "LV.6";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>3599&&points<5600){
            stage = 5600;
            lv = "LV.7";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>5599&&points<8000){
            stage = 8000;
            lv = "LV.8";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>7999&&points<10600){
            stage = 10600;
            lv = "LV.9";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>10599&&points<13400){
            stage = 13400;
            lv = "LV.10";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>13399&&points<16400){
            stage = 16400;
            lv = "LV.11";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>16399&&points<18600){
            stage = 18600;
            lv = "LV.12";
            msgPoint = "距离下一等级还有"+(stage-points)+"环葆值";
        }else if(points>18599){
            stage = points;
            lv = "LV.13";
            msgPoint = "已达到最高等级";
        }
        Map<String, String> map = new HashMap<>();
        map.put("lv",lv);
        map.put("points",msgPoint);
        // The keys are "lv", "points" (the message text) and "stage", with stage turned into a
        // decimal string.
        map.put("stage",stage+"");
        return map;
    }
}
