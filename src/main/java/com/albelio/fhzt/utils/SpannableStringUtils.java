/*
 * Builds the consent text. Two ranges of one string become links in the colorBlue resource,
 * without underline, and each link reports through a shared callback which of the two was tapped.
 */
package com.albelio.fhzt.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.albelio.fhzt.R;

public class SpannableStringUtils {

    /**
     * Makes [start1, end1) and [start2, end2) of text clickable links; the first reports
     * isPrivacy false (user agreement), the second true (privacy policy). The TextView needs
     * LinkMovementMethod for the taps to arrive.
     */
    public static SpannableString onSpan(String text, int start1, int end1, int start2, int end2, Context context, CallBack callBack) {
        SpannableString spannableString = new SpannableString(text);
        // Resolved once and shared by both spans.
        int color = context.getResources().getColor(R.color.colorBlue);
        // For example, with start1 4 and end1 10, characters 4 to 9 form the link. Each range has
        // to lie within the text, otherwise setSpan throws.
        spannableString.setSpan(new LinkSpan(color, false, callBack), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(color, true, callBack), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Carries its own color and flag, so one span class serves both links.
     */
    private static class LinkSpan extends ClickableSpan {
        private final int mColor;
        private final boolean mIsPrivacy;
        private final CallBack mCallBack;

        LinkSpan(int color, boolean isPrivacy, CallBack callBack) {
            mColor = color;
            mIsPrivacy = isPrivacy;
            mCallBack = callBack;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // callBack is used without a null check, so passing null makes the tap throw.
            mCallBack.onClick(mIsPrivacy);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look with the chosen color and removes the underline.
            ds.setColor(mColor);
            ds.setUnderlineText(false);
        }
    }

    public interface CallBack {
        void onClick(boolean isPrivacy);
    }
}
