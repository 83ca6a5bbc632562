/*
 * Renders a chat message that carries a location as a map card in the message bubble, and opens a
 * position screen when the card is tapped. showMessage clears the holder and stops early for a
 * revoked message. Otherwise it reads the first element as a TIMLocationElem, builds the card from
 * its description and coordinates, then shows the send status. getSummary gives a fixed label, and
 * save stores nothing.
 */
package com.brisatix.domain.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.brisatix.domain.R;
import com.brisatix.domain.adapters.ChatAdapter;
import com.brisatix.domain.myBean.MyMapBean;
import com.brisatix.domain.ui.ShowPositionActivity;

public class MapLoactionMessage extends Message {
    String path;

  public  MapLoactionMessage(TIMMessage message){
        // The wrapped SDK message goes into the inherited field that showMessage reads.
        this.message=message;
    }
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        // Clearing first removes views an earlier message may have left in this holder; without it
        // they would stay in the bubble.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)){
            return ;
        }
        // Assumes the first element is a location element; any other element type makes the cast
        // throw.
        final TIMLocationElem elem = (TIMLocationElem) message.getElement(0);
        String des= elem.getDesc();

        // A description starting with "{" is parsed as MyMapBean, which supplies the preview image
        // and the name and address extras; one that does not parse leaves the bean empty. Otherwise
        // no image is loaded and only the coordinates are passed on.
        if(des.startsWith("{")){
            Gson gson=new Gson();
            MyMapBean parsed = new MyMapBean();
            try {
                parsed = gson.fromJson(des, MyMapBean.class);
            } catch (JsonSyntaxException e) {
            }
            // Copied into a final local because the click listener below captures it.
            final MyMapBean myMapBean=parsed;
            //消息体
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_map, null);
            ImageView myImageView = view.findViewById(R.id.myImageView);
            // Glide loads the preview from the bean's image path into the card.
            Glide.with(context).load(myMapBean.getImagePath()).into(myImageView);

            myImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowPositionActivity.class);
                    // Coordinates always come from the SDK element; only name, address and picpath
                    // depend on the parsed description.
                    intent.putExtra("latitude", elem.getLatitude());
                    intent.putExtra("longitude", elem.getLongitude());
                    intent.putExtra("name", myMapBean.getName());
                    intent.putExtra("address", myMapBean.getAddress());
                    intent.putExtra("picpath", myMapBean.getImagePath());
                    context.startActivity(intent);
                }
            });

            getBubbleView(viewHolder).addView(view);

        }else{
            //消息体
            View view = LayoutInflater.from(context).inflate(R.layout.item_message_map, null);
            // This card gets no image, only a click handler that passes the coordinates.
            ImageView myImageView = view.findViewById(R.id.myImageView);

            myImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShowPositionActivity.class);
                    intent.putExtra("latitude", elem.getLatitude());
                    intent.putExtra("longitude", elem.getLongitude());
                    context.startActivity(intent);
                }
            });
            getBubbleView(viewHolder).addView(view);
        }



        // Runs for both kinds of description, but not for revoked messages, which returned
        // earlier.
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {

        // A fixed bracketed label is used as the summary, whatever the description holds.
        return "[位置]";
    }

    @Override
    public void save() {

    }

}
