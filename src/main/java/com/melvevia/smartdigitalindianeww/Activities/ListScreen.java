/*
 * Subclasses call setUi first, which inflates activity_list, builds the toolbar and gives the
 * RecyclerView a vertical LinearLayoutManager, and then show, which installs an adapter over the
 * given list. toolbar and recyclerView stay null until setUi runs, so show and any toolbar change
 * must come after it.
 */
package com.melvevia.smartdigitalindianeww.Activities;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.smartdigitalindianeww.R;

import java.util.List;

/**
 * A list under a toolbar with a title and a back arrow. show lists items in rows of one layout,
 * each filled by bind; a tapped row goes to onPick. Both do nothing unless a screen overrides them.
 */
public abstract class ListScreen<T> extends AppCompatActivity {

    /**
     * Protected so a subclass can change it after setUi, as SelectZoneOption does with a subtitle.
     */
    protected Toolbar toolbar;
    /**
     * RechargeHistory sets its own adapter here instead of calling show, reusing only this view
     * and its layout manager.
     */
    protected RecyclerView recyclerView;

    protected void setUi(String title) {
        setContentView(R.layout.activity_list);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void show(final int rowLayout, final List<T> items) {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; the row view is all this adapter keeps.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(rowLayout, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The list is indexed on each bind rather than copied, so a tap reports the item
                // that was at this position when the row was last bound.
                final T item = items.get(position);
                bind(holder.itemView, item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPick(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list counts as empty, which BrowsePlanScreen and SelectZoneOption rely on
                // when their cached or passed JSON is missing.
                return items == null ? 0 : items.size();
            }
        });
    }

    protected void bind(View row, T item) {
    }

    protected void onPick(T item) {
    }
}
