/*
 * Holds a note's picture slots, where a null entry is the "add picture" tile. bindItem loads real
 * pictures with Glide and shows their remove button when editable. The null tile forwards taps to
 * the callback set by setPictureCallback and is hidden in Preview mode. addPicture and
 * removePictureAt edit the list in place, and getNonNullPictures returns only the real pictures.
 * Every change redraws the whole list, so the positions captured by the listeners stay current.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.View
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.databinding.EducationItemWrongNotesSelectPicBinding
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.bumptech.glide.Glide

class WrongNotesSelectPicturesAdapter :
    BaseViewBindingRecycleViewAdapter<EducationItemWrongNotesSelectPicBinding> {
    /**
     * A null entry marks the add tile; with the default constructor value the list starts as a
     * single add tile and no pictures.
     */
    private val pictures: MutableList<WrongNotesPictureEntity?>
    private val viewModel: WrongNotesViewModel
    private var actionMode: WrongNotesViewModel.ActionMode
    private var clickCallback: (() -> Unit)? = null
    /**
     * Only affects whether picture slots show their remove button; the add tile's remove button is
     * always invisible.
     */
    private var editable = true

    constructor(pictures: MutableList<WrongNotesPictureEntity?> = mutableListOf(null),
                viewModel: WrongNotesViewModel,
                actionMode: WrongNotesViewModel.ActionMode) : super(EducationItemWrongNotesSelectPicBinding::inflate) {
            this.pictures = pictures
            this.viewModel = viewModel
            this.actionMode = actionMode
        }

    override fun getItemCount(): Int {
        return pictures.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(newPictures: List<WrongNotesPictureEntity?>) {
        // Cleared and refilled because the field is a val holding the list passed to the
        // constructor, so the caller sees the same contents.
        pictures.clear()
        pictures.addAll(newPictures)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemWrongNotesSelectPicBinding, position: Int) {
        super.bindItem(binding, position)
        val item = pictures[position]

        if (item == null) {
            // Clears any image Glide loaded into this recycled view earlier, so the add tile shows
            // no stale picture.
            Glide.with(binding.picture).clear(binding.picture)
            binding.remove.visibility = View.INVISIBLE
            binding.root.setOnClickListener {
                if (actionMode == WrongNotesViewModel.ActionMode.Preview) return@setOnClickListener
                clickCallback?.invoke()
            }
            if(actionMode == WrongNotesViewModel.ActionMode.Preview){
                binding.root.visibility = View.INVISIBLE
            }else{
                binding.root.visibility = View.VISIBLE
            }
        } else {
            Glide.with(binding.picture).load(item.url).into(binding.picture)
            binding.remove.visibility = if (editable) View.VISIBLE else View.INVISIBLE
            // Removes a click listener left over from an earlier add-tile bind on this recycled
            // view.
            binding.root.setOnClickListener(null)
            binding.root.visibility = View.VISIBLE
        }

        // In Edit mode the picture is also deleted through the view model. In other modes other
        // than Preview it is only dropped from this adapter's list.
        binding.remove.setOnClickListener {
            if (actionMode == WrongNotesViewModel.ActionMode.Preview) return@setOnClickListener
            if(actionMode == WrongNotesViewModel.ActionMode.Edit){
                if(item != null) {
                    viewModel.deletePicture(item)
                }
            }
            removePictureAt(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removePictureAt(position: Int) {
        // Example: removing index 2 from [A,B,C] gives [A,B,null], which brings back the add tile.
        // Removing index 0 from [A,null] gives [null].
        if (position >= 2) {
            pictures[position] = null
        } else {
            pictures.removeAt(position)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPicture(item: WrongNotesPictureEntity) {
        // Example: [null] becomes [A,null], then [A,B,null]. At size 3 the new item overwrites
        // slot 2, so [A,B,null] becomes [A,B,C], and a later add replaces C.
        if (pictures.size < 3) {
            pictures.add(pictures.size - 1, item)
        } else {
            pictures[2] = item
        }
        notifyDataSetChanged()
    }

    fun setPictureCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    fun getNonNullPictures(): List<WrongNotesPictureEntity> {
        // filter already drops the nulls; requireNoNulls only narrows the element type and throws
        // if a null were left.
        return pictures.filter { it != null }.requireNoNulls()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActionMode(actionMode: WrongNotesViewModel.ActionMode) {
        this.actionMode = actionMode
        notifyDataSetChanged()
    }
}
