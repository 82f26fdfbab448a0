// Stand-in for card-stack-view's CardStackLayoutManager (com.yuyakaido.android:card-stack-view),
// which no registry here serves: lays the cards out in a row like a LinearLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CardStackLayoutManager extends LinearLayoutManager {
    public CardStackLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
