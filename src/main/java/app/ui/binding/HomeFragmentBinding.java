/*
 * Gives typed access to the two buttons and four text views of the fragment_home layout. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each view by id and
 * wraps them with the root in a new instance. bind can also be called directly on a root that was
 * inflated elsewhere. All fields are final and set once in the private constructor, so an instance
 * stays tied to the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {
      private final ScrollView rootView;

      public final Button btnStartFocus;

      public final Button btnTakeBreak;

      public final TextView tvElapsed;

      public final TextView tvReminderHint;

      public final TextView tvSessionState;

      public final TextView tvSuggestion;

      private HomeFragmentBinding(ScrollView rootView, Button btnStartFocus, Button btnTakeBreak,
                  TextView tvElapsed, TextView tvReminderHint, TextView tvSessionState,
                  TextView tvSuggestion) {
            this.rootView = rootView;
            this.btnStartFocus = btnStartFocus;
            this.btnTakeBreak = btnTakeBreak;
            this.tvElapsed = tvElapsed;
            this.tvReminderHint = tvReminderHint;
            this.tvSessionState = tvSessionState;
            this.tvSuggestion = tvSuggestion;
      }

      @Override
      public ScrollView getRoot() {
            return rootView;
      }

      public static HomeFragmentBinding inflate(LayoutInflater inflater) {
            // Uses no parent and no attaching, so the inflated root gets no layout params from a
            // container.
            return inflate(inflater, null, false);
      }

      public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                  boolean attachToParent) {
            // Passing parent with false lets the inflater build layout params from parent without
            // attaching, so the returned view is always the layout's own root, which bind needs.
            // Attaching happens below only when asked for. parent must be non-null whenever
            // attachToParent is true, or addView throws NullPointerException.
            View root = inflater.inflate(com.esdkuebu.gatoo.R.layout.fragment_home, parent, false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      /**
       * Returns only when all six ids resolve within rootView's tree. The root must also be a
       * ScrollView, or the cast at the end throws ClassCastException.
       */
      public static HomeFragmentBinding bind(View rootView) {
            // Leaves the block with the id of the first view that is missing from the layout.
            int id;
            missingId: {
                  id = com.esdkuebu.gatoo.R.id.btnStartFocus;
                  Button btnStartFocus = rootView.findViewById(id);
                  if (btnStartFocus == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.btnTakeBreak;
                  Button btnTakeBreak = rootView.findViewById(id);
                  if (btnTakeBreak == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvElapsed;
                  TextView tvElapsed = rootView.findViewById(id);
                  if (tvElapsed == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvReminderHint;
                  TextView tvReminderHint = rootView.findViewById(id);
                  if (tvReminderHint == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvSessionState;
                  TextView tvSessionState = rootView.findViewById(id);
                  if (tvSessionState == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvSuggestion;
                  TextView tvSuggestion = rootView.findViewById(id);
                  if (tvSuggestion == null) {
                        break missingId;
                  }

                  return new HomeFragmentBinding((ScrollView) rootView, btnStartFocus, btnTakeBreak,
                      tvElapsed, tvReminderHint, tvSessionState, tvSuggestion);
            }
            // Reports only the first missing id in check order. For example, if btnStartFocus is
            // found but btnTakeBreak is not, id still holds btnTakeBreak's id and the message ends
            // in its "package:id/btnTakeBreak" resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
