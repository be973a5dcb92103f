// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.other.OnClickableSpanClickListener): told which clickable span was tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public interface OnClickableSpanClickListener {
    void onClick(TextView tv, CustomClickableSpan clickableSpan);
}
