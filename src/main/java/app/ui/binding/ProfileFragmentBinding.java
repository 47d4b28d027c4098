/*
 * Gives typed access to the six text views of the fragment_profile layout, among them three
 * numbered suggestion views. Either inflate overload builds the tree and hands its root to bind.
 * bind looks every view up by id and returns a new instance holding them together with the root.
 * bind also accepts a root inflated by other means. The private constructor sets each final field
 * once, so no instance exists without all six views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ProfileFragmentBinding implements ViewBinding {
      private final ScrollView rootView;

      public final TextView tvPrivacyPolicy;

      public final TextView tvRecordNo;

      public final TextView tvSuggestion1;

      public final TextView tvSuggestion2;

      public final TextView tvSuggestion3;

      public final TextView tvUserAgreement;

      private ProfileFragmentBinding(ScrollView rootView, TextView tvPrivacyPolicy,
                  TextView tvRecordNo, TextView tvSuggestion1, TextView tvSuggestion2,
                  TextView tvSuggestion3, TextView tvUserAgreement) {
            this.rootView = rootView;
            this.tvPrivacyPolicy = tvPrivacyPolicy;
            this.tvRecordNo = tvRecordNo;
            this.tvSuggestion1 = tvSuggestion1;
            this.tvSuggestion2 = tvSuggestion2;
            this.tvSuggestion3 = tvSuggestion3;
            this.tvUserAgreement = tvUserAgreement;
      }

      @Override
      public ScrollView getRoot() {
            // Typed as ScrollView rather than plain View because bind has already cast the root to
            // that type before constructing.
            return rootView;
      }

      public static ProfileFragmentBinding inflate(LayoutInflater inflater) {
            // Same as inflating with no parent: the root is neither attached nor given layout
            // params from a container.
            return inflate(inflater, null, false);
      }

      public static ProfileFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                  boolean attachToParent) {
            // attachToParent is applied by hand below instead of being passed to the inflater, so
            // the value here is always the layout's root, never parent. parent must be non-null
            // when attachToParent is true.
            View root = inflater.inflate(com.esdkuebu.gatoo.R.layout.fragment_profile, parent,
                false);
            if (attachToParent) {
                  parent.addView(root);
            }
            return bind(root);
      }

      public static ProfileFragmentBinding bind(View rootView) {
            // Leaves the block with the id of the first view that is missing from the layout.
            int id;
            missingId: {
                  // The lookups run in the order shown, starting with tvPrivacyPolicy. With
                  // tvSuggestion2 and tvUserAgreement both missing, the block is left at
                  // tvSuggestion2 and only that id is named.
                  id = com.esdkuebu.gatoo.R.id.tvPrivacyPolicy;
                  TextView tvPrivacyPolicy = rootView.findViewById(id);
                  if (tvPrivacyPolicy == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvRecordNo;
                  TextView tvRecordNo = rootView.findViewById(id);
                  if (tvRecordNo == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvSuggestion1;
                  TextView tvSuggestion1 = rootView.findViewById(id);
                  if (tvSuggestion1 == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvSuggestion2;
                  TextView tvSuggestion2 = rootView.findViewById(id);
                  if (tvSuggestion2 == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvSuggestion3;
                  TextView tvSuggestion3 = rootView.findViewById(id);
                  if (tvSuggestion3 == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.tvUserAgreement;
                  TextView tvUserAgreement = rootView.findViewById(id);
                  if (tvUserAgreement == null) {
                        break missingId;
                  }

                  return new ProfileFragmentBinding((ScrollView) rootView, tvPrivacyPolicy,
                      tvRecordNo, tvSuggestion1, tvSuggestion2, tvSuggestion3, tvUserAgreement);
            }
            // getResourceName yields the full "package:type/entry" form, so the exception names
            // the view instead of showing its raw integer id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
