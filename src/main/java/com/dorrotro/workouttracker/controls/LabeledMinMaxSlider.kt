/*
 * Custom view that wraps a two-thumb range slider with live min and max labels, plus an optional
 * switch that enables or greys out the slider. The initial label, range bounds, thumb values and
 * switch state come from styled attributes. Afterwards the host drives it with setRangeValues and
 * setSliderEnabled and hears back through Listener. Range changes are reported only when a drag
 * ends, while the number labels follow every value change.
 */
package com.dorrotro.workouttracker.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ControlLabeledMinMaxSliderBinding
import app.resources2.StyleableIds
import com.google.android.material.slider.RangeSlider

class LabeledMinMaxSlider(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {
    interface Listener {
        fun onEnabledChanged(enabled: Boolean)
        fun onRangeChanged(min: Int, max: Int)
    }

    /**
     * So can override individual methods
     */
    abstract class ListenerAdapter : Listener {
        override fun onEnabledChanged(enabled: Boolean) {}
    }

    var listener: Listener? = null

    private val binding = ControlLabeledMinMaxSliderBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Stays true unless the switch is shown; showSwitch decides whether applyEnabledState honours
     * its argument at all.
     */
    private var sliderEnabled = true
    private var showSwitch = false

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.labeledMinMaxSliderAttrs, 0, 0)
            .apply {
                try {
                    binding.labelText.text = getString(1)
                    var minValue = getFloat(6, 0f)
                    var maxValue = getFloat(5, 100f)
                    // -1 marks an absent attribute and leaves the layout's own bound; the bounds
                    // are set before setValues so the thumb values land in the final range.
                    getFloat(3, -1f).run {
                        if (this != -1f) binding.slider.valueFrom = this
                    }
                    getFloat(4, -1f).run {
                        if (this != -1f) binding.slider.valueTo = this
                    }
                    binding.slider.setValues(minValue, maxValue)
                    binding.minText.text = minValue.toInt().toString()
                    binding.maxText.text = maxValue.toInt().toString()

                    showSwitch = getBoolean(2, false)
                    if (showSwitch) {
                        sliderEnabled = getBoolean(0, false)
                    }
                    applyEnabledState(sliderEnabled)
                } finally {
                    recycle()
                }
            }
        bindSlider(binding.slider, binding.minText, binding.maxText) { min, max ->
            listener?.onRangeChanged(min, max)
        }

        binding.sliderEnabledSwitch.setOnClickListener {
            // isChecked already holds the toggled state when the click listener runs, so the
            // slider and the listener both get the new value.
            applyEnabledState(binding.sliderEnabledSwitch.isChecked)
            listener?.onEnabledChanged(binding.sliderEnabledSwitch.isChecked)
        }
    }

    private class SliderListener(
        private val onRangeChanged: (Int, Int) -> Unit
    ) : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {}

        override fun onStopTrackingTouch(slider: RangeSlider) {
            // values holds the two thumbs in order; toInt truncates, so a thumb at 12.7 is
            // reported as 12.
            val min = slider.values[0].toInt()
            val max = slider.values[1].toInt()
            onRangeChanged(min, max)
        }
    }

    private fun bindSlider(
        slider: RangeSlider,
        minText: TextView,
        maxText: TextView,
        onRangeChanged: (min: Int, max: Int) -> Unit
    ) {
        val sliderListener = SliderListener(onRangeChanged)

        slider.addOnSliderTouchListener(sliderListener)
        // Fires on every value change, so the labels stay current during a drag while
        // onRangeChanged waits for the touch to end.
        slider.addOnChangeListener { _, _, _ ->
            val min = slider.values[0].toInt()
            val max = slider.values[1].toInt()
            minText.text = min.toString()
            maxText.text = max.toString()
        }
    }

    private fun applyEnabledState(enabled: Boolean) {
        // Without the switch, the argument is ignored and the slider stays usable at full opacity;
        // with it, the disabled state dims both labels to half alpha.
        if (showSwitch) {
            binding.sliderEnabledSwitch.visibility = VISIBLE
            if (enabled) {
                binding.sliderEnabledSwitch.isChecked = true
                binding.slider.isEnabled = true
                binding.minText.alpha = 1.0f
                binding.maxText.alpha = 1.0f
            } else {
                binding.sliderEnabledSwitch.isChecked = false
                binding.slider.isEnabled = false
                binding.minText.alpha = 0.5f
                binding.maxText.alpha = 0.5f
            }
        } else {
            binding.sliderEnabledSwitch.visibility = GONE
            binding.slider.isEnabled = true
            binding.minText.alpha = 1.0f
            binding.maxText.alpha = 1.0f
        }
    }

    /**
     * Labels update through the change listener, but Listener.onRangeChanged is not called, since
     * that comes only from touch events.
     */
    fun setRangeValues(minValue: Int, maxValue: Int) {
        binding.slider.values = listOf(minValue.toFloat(), maxValue.toFloat())
    }

    /**
     * Does not notify Listener.onEnabledChanged, and has no effect when the switch is hidden.
     */
    fun setSliderEnabled(enabled: Boolean) {
        applyEnabledState(enabled)
    }
}
