/*
 * Gives typed access to the views of the fragment_stats layout: a button, three progress bars and
 * four text views. The inflate overloads build the tree and pass its root to bind. bind finds
 * every view by id and combines them with the root in a new instance. It throws as soon as one is
 * absent, so a returned instance always holds eight non-null views. Fields are final and assigned
 * once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StatsFragmentBinding implements ViewBinding {
      /**
       * Returned by getRoot. It is already a ScrollView because bind casts the passed root before
       * constructing.
       */
      private final ScrollView rootView;

      public final Button btnRefreshStats;

      public final ProgressBar pbBreak;

      public final ProgressBar pbReminder;

      public final ProgressBar pbSedentary;

      public final TextView tvBreakCount;

      public final TextView tvReminderCount;

      public final TextView tvTotalSedentary;

      public final TextView tvWeekTrend;

      private StatsFragmentBinding(ScrollView rootView, Button btnRefreshStats, ProgressBar pbBreak,
                  ProgressBar pbReminder, ProgressBar pbSedentary, TextView tvBreakCount,
                  TextView tvReminderCount, TextView tvTotalSedentary, TextView tvWeekTrend) {
            this.rootView = rootView;
            this.btnRefreshStats = btnRefreshStats;
            this.pbBreak = pbBreak;
            this.pbReminder = pbReminder;
            this.pbSedentary = pbSedentary;
            this.tvBreakCount = tvBreakCount;
            this.tvReminderCount = tvReminderCount;
            this.tvTotalSedentary = tvTotalSedentary;
            this.tvWeekTrend = tvWeekTrend;
      }

      @Override
      public ScrollView getRoot() {
            return rootView;
      }

      public static StatsFragmentBinding inflate(LayoutInflater inflater) {
            // Delegates with a null parent and false. Passing true here would fail, since the
            // other overload calls addView on parent.
            return inflate(inflater, null, false);
      }

      public static StatsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                  boolean attachToParent) {
            // Inflating with false keeps the returned view the layout's root, which bind expects.
            // parent still informs the root's layout params when it is non-null.
            View root = inflater.inflate(com.esdkuebu.gatoo.R.layout.fragment_stats, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      /**
       * Needs rootView to be the layout's root or an ancestor in its tree, because each id is
       * searched among rootView and its descendants.
       */
      public static StatsFragmentBinding bind(View rootView) {
            // Leaves the block with the id of the first view that is missing from the layout.
            int id;
            missingId: {
                  // The checks run in this order, button first, then the three progress bars, then
                  // the four text views. The first missing one decides the reported id.
                  id = com.esdkuebu.gatoo.R.id.btnRefreshStats;
                  Button btnRefreshStats = rootView.findViewById(id);
                  if (btnRefreshStats == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.pbBreak;
                  ProgressBar pbBreak = rootView.findViewById(id);
                  if (pbBreak == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.pbReminder;
                  ProgressBar pbReminder = rootView.findViewById(id);
                  if (pbReminder == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.pbSedentary;
                  ProgressBar pbSedentary = rootView.findViewById(id);
                  if (pbSedentary == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvBreakCount;
                  TextView tvBreakCount = rootView.findViewById(id);
                  if (tvBreakCount == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvReminderCount;
                  TextView tvReminderCount = rootView.findViewById(id);
                  if (tvReminderCount == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvTotalSedentary;
                  TextView tvTotalSedentary = rootView.findViewById(id);
                  if (tvTotalSedentary == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvWeekTrend;
                  TextView tvWeekTrend = rootView.findViewById(id);
                  if (tvWeekTrend == null) {
                        break missingId;
                  }

                  // Reached only after all eight lookups returned non-null. The cast throws
                  // ClassCastException if the root view is not a ScrollView.
                  return new StatsFragmentBinding((ScrollView) rootView, btnRefreshStats, pbBreak,
                      pbReminder, pbSedentary, tvBreakCount, tvReminderCount, tvTotalSedentary,
                      tvWeekTrend);
            }
            // Converts the stored id into its resource name. For example, a layout without
            // pbReminder makes id hold pbReminder's id, so the message ends in
            // "package:id/pbReminder" and the five later lookups are skipped.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
