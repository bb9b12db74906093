/*
 * Static helpers that give a TextView a typeface from TypeFaceFactory and turn off its font
 * padding, doing nothing for a null view. setTextFont also sets the size through the one-argument
 * setTextSize, which reads the value as scaled pixels. setNumFont uses the number typeface; the
 * other two use the text typeface.
 */
package com.jalvadex.app.mrjx.ui.recycler.font;

import android.widget.TextView;

import com.jalvadex.app.mrjx.ui.recycler.typeface.TypeFaceFactory;

public class FontManager {

    public static void setTextDefualtFont(TextView textView){
        if(textView!=null){
            textView.setTypeface(TypeFaceFactory.getText());
            textView.setIncludeFontPadding(false);
        }

    }

    public static void setTextFont(TextView textView,int textDp){
        if(textView!=null){
            textView.setTextSize(textDp);
            textView.setTypeface(TypeFaceFactory.getText());
            textView.setIncludeFontPadding(false);
        }

    }

    public static void setNumFont(TextView textView,int textDp){
        if(textView!=null){
            textView.setTypeface(TypeFaceFactory.getNum());
            textView.setIncludeFontPadding(false);
        }

    }



}
