// Stand-in for card-stack-view (com.yuyakaido.android:card-stack-view), which no registry here
// serves: the stack of cards is a RecyclerView that shows them in a row.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
