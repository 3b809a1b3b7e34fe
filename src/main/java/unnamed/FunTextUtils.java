/*
 * String helpers for null-tolerant parsing of numbers, colors and JSON, for reading a config file
 * as UTF-8 text, and for formatting prices, counts in ten-thousands and relative times in Chinese.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FunTextUtils {

    public static boolean isEmptyOrNull(String string){
        // The literal text "null" in any letter case also counts as empty.
        return string == null||string.length()==0||string.equalsIgnoreCase("null");
    }

    public static String readFileText(Context context,String fileName){
        byte[] content = ConfigCenterHelper.readFileContent(context, fileName);
        String result = null;
        if(content!=null){
            try {
                // Null when the file cannot be read or decoded.
                result = new String(content,"utf-8");
            } catch (Exception e) {
                result = null;
            }
        }
        return result;
    }

    public static JSONObject parseJsonObject(String jsonString){
        JSONObject tbId = null;
        if(!isEmptyOrNull(jsonString)){
            try {
                // Malformed JSON yields null rather than an exception.
                tbId = new JSONObject(jsonString);
            } catch (JSONException e) {
                tbId = null;
            }
        }
        return tbId;
    }

    public static String formatYuanPrice(String price){
        return "￥"+price;
    }

    public static int parseColorOrDefault(String color,String defaultColor){
        int result;
        try{
          result = Color.parseColor(color);
        }catch(Exception e){
          // defaultColor is parsed without a guard, so it must itself be valid.
          result = Color.parseColor(defaultColor);
        }
        return result;
    }

    public static String formatTenThousand(String numberStr){
        String result = null;
        if(TextUtils.isEmpty(numberStr)){
            result = "0";
        }else{
            // Non-digit input parses as 0 and is returned unchanged; e.g. "123456" gives 12.3456
            // and formats as "12.3" plus the ten-thousand unit, while "9999" stays "9999".
            double length = (double)parseLongOrZero(numberStr);
            if(length/10000.0<1){
                result = numberStr;
            }else{
                DecimalFormat df1 = new DecimalFormat("#.#");
                result = df1.format(length/10000.0) + "万";
            }
        }
        return result;
    }

    public static long parseLongOrZero(String value){
        // Only plain digit strings are parsed; a sign, space or decimal point gives 0, and so does
        // a value too long for a long, through the catch.
        if(value==null||value.length()==0||!TextUtils.isDigitsOnly(value)){
            return 0;
        }else{
            long result = 0;
            try{
                result = Long.parseLong(value);
            }catch (Exception e){
                result = 0;
            }
            return result;
        }
    }

    public static String formatRelativeTime(long time,boolean showPrefix){
        String result = null;
        long currentTime = TimeUtil2.currentTimeMillis();
        if(time >= currentTime){
            SimpleDateFormat sdf =null;
            // A future time more than a day ahead shows month and day, otherwise only today's
            // clock time.
            if(time-currentTime>24*60*60*1000){
                sdf = new SimpleDateFormat("MM月dd日 HH:mm",Locale.CHINESE);
            }else{
                sdf = new SimpleDateFormat("今天HH:mm",Locale.CHINESE);
            }
            result = sdf.format(time);
        }else{
            long timeDiff = currentTime-time;
            float hours =(float)(1.0*timeDiff/(60*60*1000));
            // A past time over 24 hours shows the date, over 1 hour whole hours, else whole
            // minutes; e.g. 90 minutes ago gives 1.5 hours, shown as 1, and exactly 60 minutes
            // falls to the minutes branch as 60.
            if(hours>1.0f){
                if(hours>24){
                    SimpleDateFormat sdf =new SimpleDateFormat("MM月dd日 HH:mm",Locale.CHINESE);
                    result = sdf.format(time);
                }else{
                    if(showPrefix){
                        result = "已开始"+String.valueOf((int)hours)+"小时";
                    }else{
                        result = String.valueOf((int)hours)+"小时前";
                    }
                }
            }else{
                if(showPrefix){
                    result = "已开始"+String.valueOf((int)(hours*60))+"分钟";
                }else{
                    result = String.valueOf((int)(hours*60))+"分钟前";
                }
            }
        }
        return result;
    }

    public static boolean isPositiveInteger(String str){
        if (TextUtils.isDigitsOnly(str)){
            try{
                // A value beyond int range throws and returns false.
                int value = Integer.parseInt(str);
                return value > 0;
            }catch (Exception e){
                return false;
            }
        }else{
            return false;
        }

    }

    public static boolean isDecimalNumber(String str){
        // Whole number, or a number with at most two decimal places
        Pattern pattern=Pattern.compile("^(\\d+|(\\d+\\.?\\d{1,2}))$");
        // The pattern is anchored, so find must match the whole string: "3.14" passes, while
        // "3.141" and "3." fail.
        return pattern.matcher(str).find();

    }
}
