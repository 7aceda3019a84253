/*
 * A four-box input for a verification code, inflated from view_code_input. Each box has its own
 * watcher that knows its index: typing one character moves focus to the next box, and emptying a
 * box moves focus back to the previous one. After each entry it checks whether all boxes are
 * filled, and if so it fires the listener's onInputComplete. getCode and resetInput read and clear
 * the same four boxes in order.
 */
package com.solvoza.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solvoza.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入框
 */

public class CodeInput extends LinearLayout {



    /**
     * Optional callback; while it is null, completion is detected but nobody is notified.
     */
    private CodeInputListener listener;

    public void setCodeInputListener(CodeInputListener listener){
        this.listener = listener;
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCodeInput(context);
    }

    /**
     * Holds the four boxes in order, so list index i matches watcher index i and ids[i].
     */
    private List<EditText> viewList = new ArrayList<>();

    private void initCodeInput(Context context){

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching and then added with addView, so this
        // LinearLayout becomes its parent.
        View codeView = inflater.inflate(R.layout.view_code_input, this, false);
        addView(codeView);
        viewList.clear();

        int[] ids = new int[]{ R.id.et0, R.id.et1, R.id.et2, R.id.et3 };
        for (int i=0;i<4;i++){
            EditText editText = (EditText) codeView.findViewById(ids[i]);
            viewList.add(editText);
            editText.addTextChangedListener(new CodeTextWatcher(i));
            // On focus the cursor moves to the end of the box, so new text goes after any
            // character already there.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    Editable etable = ((EditText) v).getEditableText();
                    Selection.setSelection(etable, etable.length());
                }
            });
        }
    }

    /**
     * Returns at the first empty box, so onInputComplete fires only when all four boxes hold at
     * least one character. It can fire again on later edits while the boxes stay full.
     */
    private void dealwithInput(){
        for (int i=0;i<viewList.size();i++){
            if (viewList.get(i).getEditableText().length()<1){
                return;
            }
        }
        if (listener != null) listener.onInputComplete();
    }



    class CodeTextWatcher implements TextWatcher{

        private int index;
        public CodeTextWatcher(int index){
            this.index = index;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Box 0 never moves focus back. Emptying it falls into the else branch, where the
            // completion check returns early because box 0 is empty.
            if (index>0 && s.length()==0){
                viewList.get(index-1).requestFocus();
            }
            else {
                // The last box (index 3) has no next box, so filling it only runs the completion
                // check.
                if (index<3 && s.length()==1){
                    viewList.get(index+1).requestFocus();
                }
                dealwithInput();
            }
        }
    }

    public interface CodeInputListener{
        void onInputComplete();
    }

    /**
     * Joins the trimmed text of each box in order. Empty boxes add nothing, so the result can be
     * shorter than four characters.
     */
    public String getCode(){
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<viewList.size();i++){
            builder.append(viewList.get(i).getText().toString().trim());
        }
        return builder.toString();
    }

    /**
     * Each clear fires that box's watcher, which moves focus backward. Focusing box 0 at the end
     * leaves the cursor in the first box.
     */
    public void resetInput(){
        for (int i=0;i<viewList.size();i++){
            viewList.get(i).getEditableText().clear();
        }
        viewList.get(0).requestFocus();
    }
}
