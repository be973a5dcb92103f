// Stand-in for RongCloud IMLib's io.rong.imlib.model.MentionedInfo: who a group message mentions.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike RongCloud's MentionedInfo, this stub is not Parcelable and has no setters.
 */
public class MentionedInfo {
    public enum MentionedType {
        NONE, ALL, PART
    }

    private MentionedType type;
    private List<String> userIdList;
    private String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList == null ? new ArrayList<String>() : userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() {
        return type;
    }

    public List<String> getMentionedUserIdList() {
        return userIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }
}
