/*
 * Lists roles as rows that show the title's first letter, the full title and a subtitle that
 * depends on whether the row's roleType equals currentUserRole. updateUserRole changes the role
 * used in that comparison and redraws every row so the subtitles match it. Row taps pass the item
 * and its bound position to onItemClicked, and the row count always equals the list size.
 */
package com.alviria.ui.users_role

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.RawUserRoleBinding
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

class UserRoleAdapter(
    context: Context, val supportList: List<IdentificationModel>,
    var currentUserRole: Int,
    var onItemClicked: (data: IdentificationModel, position: Int) -> Unit
) : RecyclerView.Adapter<UserRoleAdapter.ViewHolder>() {

    /**
     * Only onCreateViewHolder assigns this field; onBindViewHolder uses a local variable of the
     * same name instead.
     */
    private lateinit var supportListBinding: RawUserRoleBinding
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    fun updateUserRole(currentUserRole: Int) {
        this.currentUserRole = currentUserRole
        // Without this call, rows already on screen would keep subtitles worked out against the
        // old role until they were bound again.
        notifyDataSetChanged()
    }

    // inflates the row layout when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        supportListBinding = RawUserRoleBinding.inflate(mInflater)
        return ViewHolder(supportListBinding.root)
    }

    // binds the data to the Views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val supportListBinding = RawUserRoleBinding.bind(holder.itemView)
        // The empty-string check is needed because first() throws NoSuchElementException on an
        // empty string; for example, the title "Admin" shows "A" and an empty title shows nothing.
        supportListBinding.txtUserName.text =
            "${if (supportList[position].title.toNonNullString() == "") "" else supportList[position].title.toNonNullString().first()}"
        // For example, with currentUserRole 2, a row with roleType 2 and title "Admin" reads
        // "Logged in as Admin, Click to logout", and a row with roleType 1 reads "Click to login
        // as Admin". If several rows share the role, each of them shows the logout text.
        if (supportList[position].roleType == currentUserRole) {
            supportListBinding.txtSubTitle.text =
                "Logged in as ${supportList[position].title}, Click to logout"
        } else {
            supportListBinding.txtSubTitle.text =
                "Click to login as ${supportList[position].title}"
        }
        supportListBinding.txtTitle.text = supportList[position].title

        //onItemClicked unit function
        holder.itemView.setSafeOnClickListener {
            // The callback gets the index the row had at bind time, together with the list item at
            // that index.
            onItemClicked(supportList[position], position)
        }


    }


    // total number of rows
    override fun getItemCount(): Int {
        // The row count comes from the list given to the constructor; updateUserRole never changes
        // it.
        return supportList.size
    }

    // stores Views that can be reused
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {

        }
    }
}
