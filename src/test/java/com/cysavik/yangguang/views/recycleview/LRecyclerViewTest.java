package com.cysavik.yangguang.views.recycleview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.VirusKillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {

    private static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.virus_result_title)).getText().toString();
    }

    @Test
    public void virusKillingRemovesTheTappedRowBelowTheHeader() {
        VirusKillingActivity activity = Robolectric.buildActivity(VirusKillingActivity.class).setup().get();
        LRecyclerView list = activity.findViewById(R.id.virus_result_list);
        layout(list);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView risk = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.risk_text);
        assertEquals("3 risks found", risk.getText().toString());
        assertEquals("Privacy risk", title(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.virus_result_button).performClick();
        layout(list);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Network risk", title(list, 1));
        assertEquals("Security risk", title(list, 2));
        // the hidden keys are one entry: the privacy time written also answers the other two
        assertEquals("0 risks found", risk.getText().toString());
    }

    @Test
    public void headersComeFirstAndClicksReportDataPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRecyclerView list = new LRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<String> data = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        list.setAdapter(inner);
        TextView h1 = new TextView(activity);
        TextView h2 = new TextView(activity);
        list.addHeaderView(h1);
        list.addHeaderView(h2);
        List<Integer> clicks = new ArrayList<>();
        list.setOnItemClickListener((v, position) -> clicks.add(position));
        activity.setContentView(list);
        layout(list);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(h1, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        assertEquals(h2, ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0));
        assertEquals("a", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Arrays.asList(2), clicks);

        data.set(0, "A");
        list.notifyItemChanged(2);
        data.remove(1);
        inner.notifyItemRemoved(1);   // the inner adapter's own positions are shifted past the headers
        layout(list);
        assertEquals("A", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText());
        assertEquals("c", ((TextView) list.findViewHolderForAdapterPosition(3).itemView).getText());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Arrays.asList(2, 1), clicks);
    }
}
