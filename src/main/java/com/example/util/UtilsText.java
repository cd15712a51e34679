package com.example.util;

import android.content.Context;

public class UtilsText{

    /**
     * Default text shown until the user enters their own.
     */
    public static String TextUpdate = "Do not dwell in the past, do not dream " +
     "of the future, concentrate the mind on the present moment.- Buddha";
    public static Context mContext;
  
    /*Default value of Text Size Bar */
    public static int TextSizeProgsVal = 30;
    /*Default value of Text Opacity Bar */
    public static int TextOpaProgsVal = 3;
    
    /*Default value of Postion click */
    public static int posclick = -1;
    
   
    
}
