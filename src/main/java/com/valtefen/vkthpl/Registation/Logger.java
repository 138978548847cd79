package com.valtefen.vkthpl.Registation;

import android.util.Log;

/**
 * Every method logs only while DEBUGGING_BUILD is true. Because that is a constant set to true,
 * all calls log. TAG is not used here; each call passes its own tag.
 */
public class Logger {
    /*To control debugging message as per release and debug version of application*/
    public static final boolean DEBUGGING_BUILD = true;
    /**INFO: Tag Name for log files*/
    public static final String TAG = "SOW-Agent";

    /*This method is used to print debugging log in method
    * tag: Name of TAG Used to print log
    * info: Message which need to be print
    * */
    public static void debug(String tag,Object info){
        if(DEBUGGING_BUILD){
            // info must be non-null, since toString is called on it directly.
            Log.d(tag, info.toString());

        }
    }

    /*This method is used to print information log in method
        * tag: Name of TAG Used to print log
        * info: Message which need to be print
        * */
    public static void info(String tag,String info){
        if(DEBUGGING_BUILD){
            Log.i(tag, info);

        }
    }

    /*This method is used to print error log in method
    * info: Message which need to be print
    * */
    public static void error(String tag,Object info){
        if(DEBUGGING_BUILD){
            // info must be non-null here as well, because toString runs before the "" is joined
            // on.
            Log.e(tag, ""+info.toString());
        }
    }

    /*This method is used to print error log in method
        * tag: Name of TAG Used to print log
        * info: Message which need to be print
        * */
    public static void error(String tag,Object info, Throwable tr){
        if(DEBUGGING_BUILD) {
            Log.e(tag, info.toString(), tr);
        }
    }

    /*This method is used to print error log in method
        * tag: Name of TAG Used to print log
        * info: Message which need to be print
        * */
    public static void error(String tag,String info, Throwable tr){
        if(DEBUGGING_BUILD) {
            Log.e(tag, info, tr);
        }
    }
}
