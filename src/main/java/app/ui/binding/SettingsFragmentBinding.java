/*
 * Gives typed access to the input views of the fragment_settings layout: one button, one checkbox
 * and six edit texts. The inflate overloads create the view tree and delegate to bind. bind
 * resolves each view by id in a fixed order and either returns a new instance or throws, naming
 * the first view it could not find. The fields are public and final, so callers read the views
 * directly but cannot swap them after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class SettingsFragmentBinding implements ViewBinding {
      /**
       * Kept private and exposed only through getRoot. bind fills it by casting the passed root to
       * ScrollView.
       */
      private final ScrollView rootView;

      public final Button btnSaveSettings;

      public final CheckBox cbSmartDnd;

      public final EditText etActiveEnd;

      public final EditText etActiveStart;

      public final EditText etBreakMinutes;

      public final EditText etInterval;

      public final EditText etQuietEnd;

      public final EditText etQuietStart;

      private SettingsFragmentBinding(ScrollView rootView, Button btnSaveSettings,
                  CheckBox cbSmartDnd, EditText etActiveEnd, EditText etActiveStart,
                  EditText etBreakMinutes, EditText etInterval, EditText etQuietEnd,
                  EditText etQuietStart) {
            this.rootView = rootView;
            this.btnSaveSettings = btnSaveSettings;
            this.cbSmartDnd = cbSmartDnd;
            this.etActiveEnd = etActiveEnd;
            this.etActiveStart = etActiveStart;
            this.etBreakMinutes = etBreakMinutes;
            this.etInterval = etInterval;
            this.etQuietEnd = etQuietEnd;
            this.etQuietStart = etQuietStart;
      }

      @Override
      public ScrollView getRoot() {
            return rootView;
      }

      public static SettingsFragmentBinding inflate(LayoutInflater inflater) {
            // Convenience form for a detached root: no parent is given, so no container-specific
            // layout params are applied.
            return inflate(inflater, null, false);
      }

      public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                  boolean attachToParent) {
            // The inflater is never told to attach, so it returns the layout's root. Only that
            // root, not parent, is a valid argument for bind.
            View root = inflater.inflate(com.esdkuebu.gatoo.R.layout.fragment_settings, parent,
                false);
            if (attachToParent) {
                  // Runs only on request, after inflation. A null parent combined with
                  // attachToParent true fails here with NullPointerException.
                  parent.addView(root);
            }
            return bind(root);
      }

      /**
       * Checks all eight ids one after another. A view that exists but has a different type than
       * its variable fails the assignment with ClassCastException, not with the missing-view
       * exception below.
       */
      public static SettingsFragmentBinding bind(View rootView) {
            // Leaves the block with the id of the first view that is missing from the layout.
            int id;
            missingId: {
                  id = com.esdkuebu.gatoo.R.id.btnSaveSettings;
                  Button btnSaveSettings = rootView.findViewById(id);
                  if (btnSaveSettings == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.cbSmartDnd;
                  CheckBox cbSmartDnd = rootView.findViewById(id);
                  if (cbSmartDnd == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etActiveEnd;
                  EditText etActiveEnd = rootView.findViewById(id);
                  if (etActiveEnd == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etActiveStart;
                  EditText etActiveStart = rootView.findViewById(id);
                  if (etActiveStart == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etBreakMinutes;
                  EditText etBreakMinutes = rootView.findViewById(id);
                  if (etBreakMinutes == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etInterval;
                  EditText etInterval = rootView.findViewById(id);
                  if (etInterval == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etQuietEnd;
                  EditText etQuietEnd = rootView.findViewById(id);
                  if (etQuietEnd == null) {
                        break missingId;
                  }

                  id = com.esdkuebu.gatoo.R.id.etQuietStart;
                  EditText etQuietStart = rootView.findViewById(id);
                  if (etQuietStart == null) {
                        break missingId;
                  }

                  // Reached only after every lookup has returned non-null. A root that is not a
                  // ScrollView fails this cast, even when all eight views were found.
                  return new SettingsFragmentBinding((ScrollView) rootView, btnSaveSettings,
                      cbSmartDnd, etActiveEnd, etActiveStart, etBreakMinutes, etInterval, etQuietEnd,
                      etQuietStart);
            }
            // id holds whichever lookup broke out of the block. For example, a layout lacking only
            // etInterval yields a message ending in "package:id/etInterval", while the later
            // etQuietEnd and etQuietStart are never checked.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
