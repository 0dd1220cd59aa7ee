/*
 * Shows a list of notifications as education cards in a RecyclerView. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder passes the notification at each position to the
 * holder's bindData. bindData fills the title, info text, thumbnail, point badge and status badge,
 * then wires click handlers. The notification type drives the row: "createFailed" hides the start
 * button, colors the status card red and removes click actions, while other types open
 * StartEducationActivity. The list is held by reference and read again on every count and bind.
 */
package com.zenmelix.edustream.ui.main.notifications

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.RoundRectCornerImageView
import com.zenmelix.edustream.data.apiModel.Notification
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

class NotificationEducationAdapter (
        private var notifications: ArrayList<Notification>
) : RecyclerView.Adapter<NotificationEducationAdapter.NotificationViewHolder>(){

    /**
     * Keeps the parent's context for resources, Glide requests and starting activities. Every bind
     * looks up its views again with findViewById instead of caching them.
     */
    inner class NotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_education_infinite, parent, false)) {

        val adapterContext: Context

        init {
            adapterContext = parent.context
        }

        fun bindData(notification: Notification) {
            itemView.findViewById<TextView>(R.id.education_title).text = notification.education?.title
            // The localized question label is appended right after the duration-and-question-count
            // string, with no separator added here.
            itemView.findViewById<TextView>(R.id.education_info).text = notification.getDurationTimeAndNumberOfQuestions() + adapterContext.getText(R.string.question)
            itemView.findViewById<MaterialButton>(R.id.education_button).text = adapterContext.resources.getText(R.string.start_education)
            // Holders are recycled, so the previous row's thumbnail and any load still pending for
            // it are cleared first. Otherwise it would stay visible while Glide loads, or stay for
            // good when this row has no URL.
            Glide.with(adapterContext).clear(itemView.findViewById<RoundRectCornerImageView>(R.id.education_view))
            itemView.findViewById<RoundRectCornerImageView>(R.id.education_view).setImageDrawable(null)

            // Glide only loads when a URL exists, and the URL goes through Util.convertToHttps
            // first. A row without a URL keeps the image that was just cleared.
            if (notification.education?.thumbnailURL != null){
                Glide
                        .with(adapterContext)
                        .load(Util.convertToHttps(notification.education?.thumbnailURL!!))
                        .into(itemView.findViewById(R.id.education_view))
            }

            // Both branches set the button visibility and the card color, because a recycled row
            // would otherwise keep a previous row's hidden button or red card.
            if(notification.type == "createFailed"){
                setColorAndVisibilityOnButtons(View.GONE, R.color.red)

            }else {
                setColorAndVisibilityOnButtons(View.VISIBLE, R.color.black)
            }
            setStatusButtonText(notification.type)


            // The start button and the row's foreground layout get the same handler, so a tap
            // anywhere on the card acts like the button.
            setButtonAction(itemView.findViewById<MaterialButton>(R.id.education_button), notification)
            setButtonAction(itemView.findViewById<ConstraintLayout>(R.id.foreground_layout), notification)

            // The point badge is hidden when there are no points. When points exist it is shown,
            // even if no drawable matches the value.
            if (notification.education?.points != null){
                itemView.findViewById<ImageView>(R.id.education_points).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.education_points).setImageDrawable(setMercatorPointImage(notification.education?.points!!))
            }else{
                itemView.findViewById<ImageView>(R.id.education_points).visibility = View.GONE
            }

        }

        /**
         * Only 1, 2 and 5 have badge images. Any other value, such as 3, returns null, so the
         * visible badge ends up empty.
         */
        private fun setMercatorPointImage(value: Int): Drawable? {
            var mercatorPointImage: Drawable? = null
            when (value){
                1 -> mercatorPointImage =  ContextCompat.getDrawable(adapterContext, R.drawable.one_point)
                2 -> mercatorPointImage = ContextCompat.getDrawable(adapterContext, R.drawable.two_points)
                5 -> mercatorPointImage = ContextCompat.getDrawable(adapterContext, R.drawable.five_points)
            }
            return mercatorPointImage
        }

        private fun setColorAndVisibilityOnButtons(startEducationVisibility: Int, statusBackgroundColor: Int){
            itemView.findViewById<MaterialButton>(R.id.education_button).visibility = startEducationVisibility
            itemView.findViewById<CardView>(R.id.status_button).setCardBackgroundColor(adapterContext.resources.getColor(statusBackgroundColor))

        }


        private fun setStatusButtonText(status: String?){
            var text: String? = null
            when (status) {
                "new" -> text = adapterContext.resources.getText(R.string.new_status).toString()
                "toDo" -> text = adapterContext.resources.getText(R.string.to_do).toString()
                "createFailed" -> text = adapterContext.resources.getText(R.string.failed).toString()
            }

            if (text.isNullOrEmpty()) {
                itemView.findViewById<CardView>(R.id.status_button).visibility = View.GONE
            } else {
                itemView.findViewById<CardView>(R.id.status_button).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.status_text).text = text
        }


        /**
         * For "createFailed" the listener is set to null, so a recycled row cannot keep an earlier
         * row's click action. Otherwise each click builds a new intent. The "educationId" extra is
         * added only when an education is present, so the activity can start without it.
         */
        private fun setButtonAction(view: View, notification: Notification){
            if (notification.type != "createFailed"){
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(adapterContext, StartEducationActivity::class.java)
                        if(notification.education != null){
                            intent.putExtra("educationId",notification.education!!.id)
                        }
                        adapterContext.startActivity(intent)
                    }
                })
            }else{
                view.setOnClickListener(null)
            }
        }
    }


    override fun getItemCount(): Int {
        // Reads the list's current size. Changes to the list show up only after the RecyclerView
        // is told to rebind.
        return notifications.count()
    }


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindData(notifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return NotificationViewHolder(inflater, parent)
    }


}
