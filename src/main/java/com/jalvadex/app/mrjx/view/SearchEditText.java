/*
 * An EditText that takes over the paste menu action and inserts only the first clipboard item's
 * plain text, trimmed, at the cursor or over the selection. Copy, cut and the other menu actions
 * go to the system handling.
 */
package com.jalvadex.app.mrjx.view;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 重写onTextContextMenuItem拦截粘贴事件，只取粘贴文字，去掉图片内容
 */
public class SearchEditText extends EditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true marks paste as handled, so the system paste never runs.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {//粘贴
            onPaste();
            return true;
        } else {//复制剪切（继续使用系统）
            return super.onTextContextMenuItem(id);
        }
    }

    /**
     * 粘贴
     */
    private void onPaste() {
        ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cbm.getPrimaryClip();
        // A missing or empty clip does nothing. Only text/plain clips are pasted; anything else is
        // ignored and the field stays as it is.
        if (data != null && data.getItemCount() != 0) {
            try {
                ClipDescription description = data.getDescription();
                //判断剪切板数据类型 如果是文本
                if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                    //获取剪切板内容
                    String content = data.getItemAt(0).getText().toString().trim();
                    //光标起始
                    int curor = this.getSelectionStart();
                    //选中结束 无选中时和光标起始一致
                    int end = this.getSelectionEnd();
                    //获取当前编辑框内容
                    String current = this.getText().toString();
                    // The pasted text is trimmed, so its surrounding spaces are dropped after a
                    // paste.
                    if (current.length() > 0) {//编辑框不为null
                        // With the cursor at or past the end, the clip is appended, e.g. "abc"
                        // plus "XY" gives "abcXY" with the cursor after Y.
                        if (curor >= current.length()) {//无光标或者光标在末端
                            String texts = current.concat(content);
                            this.setText(texts);
                            setSelection(this.getText().toString().length());
                        } else if (curor == 0) {//光标在起始
                            // At the start, the clip replaces any selection and the cursor is placed
                            // right after it.
                            String texts = current.substring(end);
                            this.setText(content.concat(texts));
                            setSelection(content.length());
                        } else {//有中间有选中内容，剪切板覆盖 有光标也替换
                            //光标前部分+剪切板内容+光标后
                            //光标前部分
                            String head = current.substring(0, curor);
                            //光标前部分+剪切板内容
                            head = head.concat(content);
                            //光标后部分
                            String end1 = current.substring(end, current.length());
                            // Example: "abcdef" with 2..4 selected and a clip of " XY " gives "ab"
                            // + "XY" + "ef" = "abXYef", with the cursor at 4.
                            this.setText(head.concat(end1));
                            setSelection(head.length());
                        }
                    } else {//编辑框为null
                        // An empty field takes the clip as it is and puts the cursor at its end.
                        setText(content);
                        setSelection(content.length());
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a null item text from getText(), is printed and the paste
                // is dropped without changing the field.
                e.printStackTrace();
            }
        }
    }
}
