/*
 * Resolves a dotted variable path such as user.tags[1].name against the JSONObject stored under
 * "default_key" in the context map. The lookup descends one JSON level per segment and yields the
 * final value or null.
 */
package com.bytedance.adsdk.expression.node;

import android.text.TextUtils;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.ValueKind;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 变量节点
 */
public class VariableNode implements ExpressionNode {

    public final String literal;

    public VariableNode(String val) {
        this.literal = val;
    }

    /**
     * Walks the dotted path segment by segment; a segment may be "name[index]",
     * and a string value is parsed as nested JSON before descending further.
     */
    public static Object resolve(final String[] ks, final int index, final JSONObject json) {
        if (ks == null
                || ks.length <= 0
                || index >= ks.length
                || json == null) {
            return null;
        }

        Object v = null;

        final var key = ks[index];
        final var pos1 = key.indexOf("[");
        final var pos2 = key.indexOf("]");
        // For tags[1], this reads element 1 of the JSONArray under tags, or null if tags is not an
        // array or 1 is out of range.
        if (pos1 >= 0 && pos2 >= 0 && pos1 <= pos2) {
            final var k1 = key.substring(0, pos1);
            final var k2 = key.substring(pos1 + 1, pos2);
            int index2 = -1;
            try {
                // A non-integer index such as tags[x] makes the whole lookup return null.
                index2 = Integer.parseInt(k2);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
                return null;
            }

            Object container = json.opt(k1);
            if (container instanceof JSONArray) {
                v = ((JSONArray) container).opt(index2);
            }

        } else {
            v = json.opt(key);
        }

        // On the last segment the value is returned as is, including JSONObject.NULL, which
        // evaluate then maps to null.
        if (index == ks.length - 1) {
            return v;
        }

        // An intermediate string is parsed as JSON so a path can reach into JSON text stored as a
        // string. If it does not parse, the string itself is returned without reading the
        // remaining segments.
        if (v instanceof String) {
            try {
                return resolve(ks, index + 1, new JSONObject((String) v));
            } catch (final JSONException e) {
                e.printStackTrace();
                return v;
            }
        } else if (v instanceof JSONObject) {
            return resolve(ks, index + 1, (JSONObject) v);
        }

        return null;
    }

    @Override
    public final String toExpressionString() {
        return this.literal;
    }

    @Override
    public final Object evaluate(Map ctx) {
        if (ctx != null
                && ctx.size() > 0) {
            final JSONObject root = (JSONObject) ctx.get("default_key");

            Object val = this.literal;
            if (TextUtils.isEmpty((String) val)) {
                val = null;
            } else {
                // The dot is escaped because split takes a regular expression, in which a bare dot
                // would match every character.
                val = resolve(((String) val).split("\\."), 0, root);
            }

            // Converting JSONObject.NULL to null lets EqualNode and NotEqualNode treat a JSON null
            // like a missing value.
            if (val == JSONObject.NULL) {
                return null;
            }

            return val;
        }
        return null;
    }

    @Override
    public final String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("VariableNode [literals=")
                .append(this.literal)
                .append("]");
        return buf.toString();
    }

    @Override
    public final NodeType getResultType() {
        return ValueKind.VARIABLE;
    }
}
