/*
 * Lists PDF attachments by name in a RecyclerView and passes a tapped item's url back to the
 * owning PDFlistFragment. Each holder inflates its row once and is rebound by position. A click
 * reaches the fragment through the adapter's fragment field.
 */
package com.zenmelix.edustream.ui.educationStart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Attachments

class PDFlistAdapter(
    private val list: ArrayList<Attachments>,
    var fragment: PDFlistFragment
) : RecyclerView.Adapter<PDFlistAdapter.PDFlistViewHolder>() {
    class PDFlistViewHolder(inflater: LayoutInflater, parent:ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.pdf_list_item, parent, false)){

            /**
             * The listener is set again on every bind, so a recycled row opens its current item.
             * An item with a null url shows its name but does nothing when tapped.
             */
            fun bindData(item: Attachments, adapter: PDFlistAdapter) {
                itemView.findViewById<TextView>(R.id.pdfName).text = item.name
                itemView.findViewById<TextView>(R.id.pdfName).setOnClickListener {
                    item.url?.let { url ->
                        adapter.fragment.callPDFfragment(
                            url
                        )
                    }
                }
            }

        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDFlistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PDFlistViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PDFlistViewHolder, position: Int) {
        val item:Attachments = list[position]
        holder.bindData(item, this)
    }
}
