/*
 * Looks up display names for school-stage, grade and subject codes in the JSON reply cached on the
 * application object. Each public method fixes a tree depth (0, 1 or 2) and calls find. find
 * parses the whole cached text again on every call and hands the top array to the recursive
 * search. The first match in document order wins, and any parse or access failure yields "".
 */
package com.talretix.onehourparents.utils;

import com.easemob.chatuidemo.DemoApplication;

import org.json.JSONArray;
import org.json.JSONObject;

/** School-stage, grade and subject names from the cached xueDuanNianJiXueKeList reply. */
public class NianJiXueKeUtil {
    public static String xueDuan(String code) {
        return find(code, 0);
    }

    public static String nianJi(String code) {
        return find(code, 1);
    }

    public static String xueKe(String code) {
        return find(code, 2);
    }

    /**
     * Row n holds, for tree level n, the key of the array that lists that level, the code field
     * and the name field; search reads row level+1 to descend one level.
     */
    private static final String[][] KEYS = {{"list", "xueDuan", "xueDuanMingCheng"},
            {"nianJiList", "nianJi", "nianJiMingCheng"}, {"xueKeList", "xueKe", "xueKeMingCheng"}};

    /** Searches the tree stage → grade → subject at the given depth; "" when not found. */
    private static String find(String code, int depth) {
        try {
            JSONObject root = new JSONObject(DemoApplication.getInstance().getXueDuanNianJiXueKeJson());
            return search(root.optJSONArray(KEYS[0][0]), 0, depth, code);
        } catch (Exception e) {
            return "";
        }
    }

    private static String search(JSONArray arr, int level, int depth, String code) {
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) {
                continue;
            }
            if (level == depth) {
                if (o.optString(KEYS[level][1]).equals(code)) {
                    return o.optString(KEYS[level][2]);
                }
            } else {
                // Descends into this item's child list. A non-empty result stops the loop; an
                // empty one means keep trying siblings, so a match whose name is "" counts as not
                // found.
                String found = search(o.optJSONArray(KEYS[level + 1][0]), level + 1, depth, code);
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }
}
