/*
 * Shows a list of cities by name and province and reports each tap back through the click lambda.
 * As a ListAdapter, it takes new lists through submitList and uses CityDiffCallback to work out
 * what changed. Rows are matched by city name, and a row is redrawn when City equality reports a
 * difference.
 */
package com.torrerix.tool.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.NeedWeather
import com.torrerix.component.databinding.ItemWeatherBinding
import com.torrerix.tool.data.City
import unnamed.StringCrypto

class WeatherSearchAdapter(
    private val click: (City) -> Unit
) : ListAdapter<City, WeatherSearchAdapter.ViewHolder>(CityDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_weather, parent, false)
        return ViewHolder(binding)
    }

    /**
     * This returns the same size that ListAdapter already reports for the submitted list.
     */
    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The clicked city is passed on with fresh, empty weather data
        holder.itemView.setOnClickListener { click.invoke(getItem(position).copy(weather = NeedWeather())) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made over the view that onCreateViewHolder inflates from item_weather.
         */
        private val binding = ItemWeatherBinding.bind(view)
        fun bind(city: City) {
            binding.name.text = city.name
            binding.province.text = city.province
        }
    }

    companion object {
        object CityDiffCallback : DiffUtil.ItemCallback<City>() {
            /**
             * Two cities with the same name count as one row, so a change between them is treated
             * as an in-place update rather than a move.
             */
            override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.name == newItem.name
            /**
             * When the names match but this returns false, DiffUtil rebinds that row in place.
             */
            override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
        }
    }
}
