/*
 * Formats a millisecond countdown as Chinese remaining-time text, and returns the current date and
 * time as a Chinese-labelled string.
 */
package com.telletra.business.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {

    /**
     * Drops the hour or minute part when it is zero and pads minutes and seconds to two digits.
     * For example, 3,725,000 ms is 3725 s: 1 hour with 125 s left, which is 2 minutes and 5
     * seconds, giving 还剩1小时02分钟05秒.
     */
    public  String updateTime(long time){
        String timeString = "";
        // Zero or negative input returns an empty string, and anything under one second gives
        // 还剩00秒.
        if (time>0){
            //先计算出时
            long hr=time/1000/3600;
            //再算剩下的秒数
            long restSeconds=(time/1000) % 3600;
            //计算剩下的分
            long minute=restSeconds/60;
            //计算剩下的秒
            long second=restSeconds%60;

            if (hr>0){
                timeString = "还剩"+hr+"小时"+(minute>=10 ? minute :"0"+minute )+"分钟"+(second>=10 ? second :"0"+second )+"秒";
            }else if (minute>0){
                timeString = "还剩"+(minute>=10 ? minute :"0"+minute)+"分钟"+(second>=10 ? second :"0"+second )+"秒";
            }else {
                timeString = "还剩"+(second>=10 ? second :"0"+second )+"秒";
            }
        }
        return timeString;
    }

    public  static String getTimeString() {
        // Calendar.getInstance uses the device's default time zone and locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        return df.format(calendar.getTime());// 获取当前系统时间
    }
}
