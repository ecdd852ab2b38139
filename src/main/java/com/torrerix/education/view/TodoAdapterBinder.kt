/*
 * Fills one to-do row: it colors the row from the owning view's data, shows the item's date range,
 * title, description and place, and wires row taps to editing and the remove button to deletion.
 * It has the four-argument shape of the binding adapter's bind callback, called with the adapter,
 * row binding, item and position.
 */
package com.torrerix.education.view

import android.graphics.Color
import android.view.View

import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.databinding.EducationItemExtraTodoBinding

import unnamed.StringCrypto

private class TodoAdapterBinder(
    private val todoView: ExtraTodoView
) : (
    BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>,
    EducationItemExtraTodoBinding,
    ExtraTodoEntity,
    Int
) -> Unit {
    override fun invoke(
        adapter: BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>,
        binding: EducationItemExtraTodoBinding,
        item: ExtraTodoEntity,
        position: Int
    ) {
        // Colors are re-read from the view's data on every bind, so rows follow whatever data the
        // view holds when they bind; parseColor throws on a malformed color string.
        binding.container.setBackgroundColor(Color.parseColor(
            ExtraTodoView.viewDataOf(todoView).surfaceColor
        ))
        binding.titleText.setTextColor(Color.parseColor(
            ExtraTodoView.viewDataOf(todoView).themeColor
        ))
        binding.dateText.text = ExtraTodoView.formatRange(
            todoView,
            item.startMillis,
            item.endMillis
        )
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        // Blank descriptions, including whitespace-only ones, hide the text view so it takes no
        // layout space.
        binding.descriptionText.visibility =
            if (item.description.isBlank()) View.GONE else View.VISIBLE
        binding.placeText.text = StringCrypto.encrypt("") + item.place
        binding.root.setOnClickListener {
            // Opens the add screen with the view's data, the value 1, the item's start time and
            // the item itself.
            ExtraTodoView.openAddActivity(
                it.context,
                ExtraTodoView.viewDataOf(todoView),
                1,
                item.startMillis,
                item
            )
        }
        binding.remove.setOnClickListener {
            // Deletion is handed to the view's view model; this binder does not change the
            // adapter's list itself.
            ExtraTodoView.viewModelOf(todoView).deleteTodo(item)
        }
    }
}
