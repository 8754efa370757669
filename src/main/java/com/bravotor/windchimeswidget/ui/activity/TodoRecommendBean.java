/*
 * Value object holding a recommended text with its fill and outline colors, compared and hashed on
 * all three fields.
 */
package com.bravotor.windchimeswidget.ui.activity;

public final class TodoRecommendBean {
    public String content;
    public int solidColor;
    public int strokeColor;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TodoRecommendBean)) {
            return false;
        }
        TodoRecommendBean other = (TodoRecommendBean) o;
        if (solidColor != other.solidColor) {
            return false;
        }
        if (strokeColor != other.strokeColor) {
            return false;
        }
        if (content == null ? other.content != null : !content.equals(other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal beans hash alike. For example, solidColor
        // 1, strokeColor 2 and null content give ((1+59)*59+2)*59 + 43 = 209021.
        int result = ((solidColor + 59) * 59 + strokeColor) * 59;
        return result + (content == null ? 43 : content.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EditTodoListActivity.TodoItemRecommendBean(content=").append(content)
                .append(", solidColor=").append(solidColor).append(", strokeColor=");
        return builder.append(strokeColor).append(")").toString();
    }
}
