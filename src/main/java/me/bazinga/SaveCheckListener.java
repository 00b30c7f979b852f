/*
 * Keeps at least one of the settings screen's five save checkboxes ticked. When a change leaves
 * all five unticked, the box that was just changed is re-checked and a warning toast is shown.
 */
package me.bazinga;

import android.widget.CompoundButton;
import android.widget.Toast;

final class SaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    private settings owner;

    SaveCheckListener(settings settings) {
       this.owner = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
          boolean isChecked) {
       if(!this.owner.saveBookBox.isChecked()&&
         !   this.owner.saveContactBox.isChecked()&&
         !   this.owner.saveHisBox.isChecked()&&
         !   this.owner.saveSmsBox.isChecked()&&
         !   this.owner.saveCallBox.isChecked()
         		)
       {
    	   buttonView.setChecked(true);
    	   // The toast is made once and kept on the settings screen; later warnings cancel that
    	   // same toast and show it again.
    	   if (!(owner.toast!=null))
    	   {
    		   owner.toast=Toast.makeText(owner,"At Least Select One Item", Toast.LENGTH_LONG);
            owner.toast.show();
    	   }
    	   else
    	   {
            owner.toast.cancel();
           	owner.toast.show();
    	   }
       }
    }
}
