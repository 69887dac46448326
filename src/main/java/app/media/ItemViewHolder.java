/*
 * Holds the views of one tool list row, routes its clicks to an ActionClickListener built with the
 * holder and adapter, and restyles the row when its selection changes.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talribex.videoeditor.R;

public final class ItemViewHolder extends BaseViewHolder
{
     public final LinearLayout itemView;
	 public final BaseView imageView;
	 public final TextView titleView;
	 public final View dividerView;
	 public final ToolAdapter model;

     public ItemViewHolder(ToolAdapter adapter, LinearLayout view)
     {
          super(view);
		 this.model =  adapter;
          itemView = view;

          this.imageView = view.findViewById(R.id.imageView);
          this.titleView = view.findViewById(R.id.textView);
          this.dividerView = view.findViewById(R.id.view);

          view.setOnClickListener(new ActionClickListener(this, 5, adapter));
     }	


     /**
      * A selected row gets white text (-1 as an ARGB int), an image at 0.2 alpha and one divider
      * color. An unselected row gets the adapter's accentColor, full opacity and another divider
      * color.
      */
     public final void updateSelection(boolean isSelected)
     {
          if (isSelected)
          {
               titleView.setTextColor(-1);
               imageView.setAlpha((float) 0.2);
               dividerView.setBackgroundColor(-12940184);
          }
          else
          {
               titleView.setTextColor(model.accentColor);
               imageView.setAlpha((float) 1);
               dividerView.setBackgroundColor(-13484739);
          }
     }

}
