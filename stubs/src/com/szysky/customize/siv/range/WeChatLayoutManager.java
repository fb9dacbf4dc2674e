/*
 * Stand-in for SImageView's WeChatLayoutManager (not served by any registry): lays up to nine pictures out as a
 * WeChat group avatar: one fills the square, 2-4 in two columns, 5-9 in three, rows centred, the top row taking the remainder.
 */
package com.szysky.customize.siv.range;

import android.content.Context;
import android.graphics.RectF;

public class WeChatLayoutManager {
    public WeChatLayoutManager(Context context) {
    }

    public RectF[] layout(int count, float size) {
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float gap = count <= 1 ? 0 : size / 30;
        float cell = (size - gap * (columns + 1)) / columns;
        float top = (size - rows * cell - (rows - 1) * gap) / 2;
        RectF[] cells = new RectF[count];
        int firstRow = count - (rows - 1) * columns;
        for (int i = 0; i < count; i++) {
            int row = i < firstRow ? 0 : 1 + (i - firstRow) / columns;
            int inRow = row == 0 ? firstRow : columns;
            int col = row == 0 ? i : (i - firstRow) % columns;
            float left = (size - inRow * cell - (inRow - 1) * gap) / 2 + col * (cell + gap);
            float y = top + row * (cell + gap);
            cells[i] = new RectF(left, y, left + cell, y + cell);
        }
        return cells;
    }
}
