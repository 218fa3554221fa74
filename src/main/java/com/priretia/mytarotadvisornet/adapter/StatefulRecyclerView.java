package com.priretia.mytarotadvisornet.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps its scroll position across a save and restore. The layout manager's
 * state is saved with the view's; on restore it is held back until a layout manager and an
 * adapter with items are present, and only then handed to the layout manager. A plain
 * RecyclerView hands it over at once and loses it when the items arrive later.
 *
 * onSaveInstanceState and onRestoreInstanceState are public so callers can keep the position
 * themselves while they swap adapters.
 */
public class StatefulRecyclerView extends RecyclerView {

    @Nullable
    private Parcelable pendingLayoutState;
    @Nullable
    private Adapter<?> observedAdapter;

    private final AdapterDataObserver restoreObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            restorePendingLayoutState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            restorePendingLayoutState();
        }
    };

    public StatefulRecyclerView(@NonNull Context context) {
        super(context);
    }

    public StatefulRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        LayoutManager layoutManager = getLayoutManager();
        // A state still waiting for items is the newest one there is.
        if (pendingLayoutState != null) {
            state.layoutState = pendingLayoutState;
        } else if (layoutManager != null) {
            state.layoutState = layoutManager.onSaveInstanceState();
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        pendingLayoutState = savedState.layoutState;
        restorePendingLayoutState();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(restoreObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(restoreObserver);
        }
        restorePendingLayoutState();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        restorePendingLayoutState();
    }

    private void restorePendingLayoutState() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (pendingLayoutState == null || layoutManager == null || adapter == null
                || adapter.getItemCount() == 0) {
            return;
        }
        layoutManager.onRestoreInstanceState(pendingLayoutState);
        pendingLayoutState = null;
    }

    static class SavedState extends AbsSavedState {
        @Nullable
        Parcelable layoutState;

        SavedState(@NonNull Parcelable superState) {
            super(superState);
        }

        SavedState(@NonNull Parcel in, @Nullable ClassLoader loader) {
            super(in, loader);
            layoutState = in.readParcelable(
                    loader != null ? loader : StatefulRecyclerView.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(layoutState, flags);
        }

        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
