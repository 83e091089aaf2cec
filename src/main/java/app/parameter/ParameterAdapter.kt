/*
 * Shows a list of parameter definitions as editable rows and writes every edit back into the
 * parameter's defaultValue, then reports it through onParameterChanged. getItemViewType encodes
 * both the parameter kind and the position into one number. getLayoutId and bindItem decode that
 * number by its range and pick the number, string, boolean or option row. Text typed into number
 * and string rows is cached per parameter key in inputValues, so a rebound row shows what the user
 * typed rather than the stored default. clear() empties the list together with both per-key maps.
 */
package app.parameter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import app.list.BindingListAdapter
import app.model.databinding.ModelItemParameterNumberBinding
import app.model.databinding.ParameterBooleanBinding
import app.model.databinding.ParameterEditBinding
import app.model.databinding.ParameterOptionBinding
import app.model.databinding.ParameterStringItemBinding
import com.ixrirel.model.model.R
import com.pelmebex.bean.ParameterInfo
import com.ruffian.library.widget.RRadioButton
import log.Logger

/**
 * Rows are keyed by ParameterInfo.key; number and string rows whose key is null are left unbound
 * apart from their layout.
 */
class ParameterAdapter : BindingListAdapter<ParameterInfo>() {
    
    /**
     * Each kind has its own block of view types, starting at one of these bases, and
     * getItemViewType adds the row position to the base.
     */
    companion object {
        const val TAG = "--ParameterAdapter--"
        const val VIEW_TYPE_NUMBER = 1000
        const val VIEW_TYPE_STRING = 2000
        const val VIEW_TYPE_BOOLEAN = 3000
        const val VIEW_TYPE_OPTION = 4000
    }
    
    /**
     * Holds the last text entered for each parameter key. bindNumber and bindString read it before
     * falling back to defaultValue, and each watcher and the seek bar listener update it.
     */
    private val inputValues = mutableMapOf<String,String>()
    // 监听参数值变化的回调
    var onParameterChanged: ((ParameterInfo,String?)->Unit)? = null

    /**
     * Holds the replacement EditText installed for each parameter key; it is emptied only in
     * clear().
     */
    private val editTexts = mutableMapOf<String, View>() // 自定义 EditText 的映射

    // 重写 clear 方法，确保列表被完全清空
    override fun clear() {
        // Clears the caches together with the items, so a new parameter list that reuses the same
        // keys does not show text typed for the old one.
        super.clear()
        inputValues.clear()
        editTexts.clear()
    }

    override fun getData(): List<ParameterInfo> {
        return super.getData()
    }

    /**
     * Drops a zero fraction, so 3.0f gives "3" and 2.5f gives "2.5".
     */
    private fun formatNumber(value: Float): String {
        return if (value % 1 == 0f) {
            value.toInt().toString()
        } else {
            value.toString()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item falls back to the plain string base.
        val item = getData().getOrNull(position) ?: return VIEW_TYPE_STRING
        // Types are matched exactly and are case sensitive, so an unknown type is shown as a
        // string row. For example, a NUMBER item at position 2 gives 1002.
        return when (item.type) {
            "NUMBER" -> VIEW_TYPE_NUMBER + position
            "STRING" -> VIEW_TYPE_STRING + position
            "BOOLEAN" -> VIEW_TYPE_BOOLEAN + position
            "OPTION" -> VIEW_TYPE_OPTION + position
            else -> VIEW_TYPE_STRING + position
        }
    }

    /**
     * Compares its argument against the view-type ranges, so it expects a value produced by
     * getItemViewType and not a raw list position.
     */
    override fun getLayoutId(position: Int): Int {
        return when {
            position >= VIEW_TYPE_NUMBER && position < VIEW_TYPE_STRING -> R.layout.model_item_parameter_number
            position >= VIEW_TYPE_STRING && position < VIEW_TYPE_BOOLEAN -> R.layout.model_item_parameter_string
            position >= VIEW_TYPE_BOOLEAN && position < VIEW_TYPE_OPTION -> R.layout.model_item_parameter_boolean
            position >= VIEW_TYPE_OPTION -> R.layout.model_item_parameter_option
            else -> R.layout.model_item_parameter_string
        }
    }

    override fun bindItem(holder: BindingViewHolder?, item: ParameterInfo?, position: Int) {
        if (item == null || holder == null) return
        
        // Recomputes the encoded view type, and the binding type checks below skip binding if the
        // inflated layout does not match that range.
        val viewType = getItemViewType(position)
        val binding = holder.binding

        when {
            viewType >= VIEW_TYPE_NUMBER && viewType < VIEW_TYPE_STRING -> {
                if (binding is ModelItemParameterNumberBinding) {
                    bindNumber(binding,item)
                }
            }
            viewType >= VIEW_TYPE_STRING && viewType < VIEW_TYPE_BOOLEAN -> {
                if (binding is ParameterStringItemBinding) {
                    bindString(binding,item)
                }
            }
            viewType >= VIEW_TYPE_BOOLEAN && viewType < VIEW_TYPE_OPTION -> {
                if (binding is ParameterBooleanBinding) {
                    bindBoolean(binding,item)
                }
            }
            viewType >= VIEW_TYPE_OPTION -> {
                if (binding is ParameterOptionBinding) {
                    bindOption(binding,item)
                }
            }
        }
    }

    /**
     * Rebuilds the radio buttons from item.options each time the row is bound. It selects the
     * button that matches defaultValue and writes the chosen button's tag back to defaultValue.
     */
    fun bindOption(binding: ParameterOptionBinding, item: ParameterInfo) {
        binding.parameter = item
        val context = binding.optionGroup.context
        val inflater = LayoutInflater.from(context)
        
        // 清除已有选项
        binding.optionGroup.setOnCheckedChangeListener(null)
        // The listener is already detached at this point, so removing views and clearCheck do not
        // report a change for the previous item.
        binding.optionGroup.removeAllViews()
        binding.optionGroup.clearCheck()
        
        // 移除之前的监听器，避免重复添加
        binding.optionGroup.setOnCheckedChangeListener(null)
        
        // 添加选项按钮
        var checkedId = -1
        // A null options list leaves the group empty and nothing checked.
        item.options?.forEach { option ->
            val radioButton = inflater.inflate(
                R.layout.model_item_parameter_option_button,
                binding.optionGroup,
                false
            ) as RRadioButton
            
            // 设置选项属性
            option.type = if(option.value is String) 0 else 1
            radioButton.text = option.label
            // The tag holds the value as a string, so the change callback always receives a
            // String, even for numeric options.
            radioButton.tag = option.value.toString()
            radioButton.id = View.generateViewId() // 确保每个按钮有唯一ID
            
            // 添加到 RadioGroup
            binding.optionGroup.addView(radioButton)
            if(option.type == 0){
                // 获取默认选中的按钮 ID
                // 检查是否是默认选项
                if (option.value.toString() == item.defaultValue) {
                    // If several options match, the last matching button is the one that gets
                    // checked.
                    checkedId = radioButton.id
                }
            }else{
                // 检查是否是默认选项
                if (option.value.toString().toFloatOrNull() == item.defaultValue?.toFloatOrNull()) {
                    checkedId = radioButton.id
                }
            }
        }
        
        // 设置默认选中项
        if (checkedId != -1) {
            // Checking happens before the listener is attached, so restoring the default does not
            // fire onParameterChanged.
            binding.optionGroup.check(checkedId)
        }
        
        // 添加选中监听
        binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedOption = binding.optionGroup.findViewById<RRadioButton>(checkedId)
            // A missing button or a null tag sets defaultValue to null and passes null to the
            // callback.
            val selectedValue = selectedOption?.tag as? String
            // 更新参数值
            item.defaultValue = selectedValue
            // 触发回调
            onParameterChanged?.invoke(item, selectedValue)
        }
        
        binding.executePendingBindings()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindNumber(binding: ModelItemParameterNumberBinding, item: ParameterInfo) {
        // Without a key the input cannot be cached, so the row keeps its layout unbound.
        val key = item.key ?: return

        // 更新 ViewModel
        binding.parameter = item

        try {

            // An empty or non-numeric default is treated as 0.
            val defaultValue = item.defaultValue?.toFloatOrNull() ?: 0f
            val min = item.min
            val max = item.max

            // 判断是否有有效的 min 和 max 属性（两者都为 0 时视为没有）
            val hasMinMax = !min.isNullOrEmpty() && !max.isNullOrEmpty() &&
                    !(min.toIntOrNull() == 0 && max.toIntOrNull() == 0)
            
            // Both limits must be present, and "0" with "0" counts as no range, so min "0" with
            // max "0" gives a text box while min "10" with max "50" gives a slider.
            if (!hasMinMax) {
                // 没有 min 和 max 属性，显示输入框
                binding.minusLayout.visibility = View.GONE
                binding.plusLayout.visibility = View.VISIBLE

                // 获取或初始化输入值
                val currentInput = inputValues[key] ?: formatNumber(defaultValue)
                
                // 安装自定义 EditText
                val editTextContainer = binding.editText.parent as? LinearLayout
                // On the first bind the layout's EditText is swapped for a fresh one. That
                // detaches binding.editText, so its parent is null on every later bind, and the
                // else branch then runs instead.
                if (editTextContainer != null) {
                    // 移除原有的 EditText
                    editTextContainer.removeView(binding.editText)

                    val inflater = LayoutInflater.from(binding.editText.context)
                    val editText = ParameterEditBinding.inflate(inflater).root as EditText
                    val viewInflater = editText
                        
                    // The copied id lets the fallback branch find this replacement through
                    // findViewById on a rebind.
                    editText.id = binding.editText.id // 确保 ID 一致
                    editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // The text is set before the watcher is added, so filling in the cached value
                    // does not fire the callback.
                    editText.setText(currentInput)
                    
                    // 保存自定义视图到映射中
                    editTexts[key] = viewInflater
                        
                    // 添加到布局中
                    editTextContainer.addView(viewInflater)
                    
                    // 添加文本变化监听
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val newText = s?.toString() ?: ""
                            // Every edit is cached, including empty or invalid text, but only text
                            // that parses as a float updates defaultValue and the callback. For
                            // example, "2.50" is reported as "2.5".
                            inputValues[key] = newText
                            
                            if (newText.isNotEmpty()) {
                                try {
                                    val value = newText.toFloat()
                                    val formattedValue = formatNumber(value)
                                    binding.minValueText.text = formattedValue
                                    item.defaultValue = formattedValue
                                    onParameterChanged?.invoke(item, formattedValue)
                                } catch (e: Exception) {
                                    // 忽略无法解析为数字的输入
                                }
                            }
                        }
                    })
                    
                    // 更新显示
                    binding.minValueText.text = currentInput
                } else {
                    // 如果无法安装自定义 EditText，回退到默认行为
                    val visibleEdit = binding.root.findViewById<EditText>(binding.editText.id) ?: binding.editText

                    // 清除现有的 TextWatcher
                    try {
                        // Reads the private mListeners list from EditText's superclass and empties
                        // it. This stops watchers added on earlier binds from firing for the item
                        // now bound. A failure is only logged and binding continues.
                        val field = EditText::class.java.superclass?.getDeclaredField("mListeners")
                        field?.isAccessible = true
                        val listeners = field?.get(visibleEdit) as? ArrayList<*>
                        listeners?.clear()
                    } catch (e: Exception) {
                        Logger.error("$TAG 清除监听器失败: ${e.message}")
                    }

                    visibleEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // The old watchers are gone and the new one is added afterwards, so setting
                    // the cached text does not report a change.
                    visibleEdit.setText(currentInput)
                    binding.minValueText.text = currentInput

                    // 添加文本变化监听
                    visibleEdit.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            val newText = s?.toString() ?: ""
                            inputValues[key] = newText
                            
                            if (newText.isNotEmpty()) {
                                try {
                                    val value = newText.toFloat()
                                    val formattedValue = formatNumber(value)
                                    binding.minValueText.text = formattedValue
                                    item.defaultValue = formattedValue
                                    onParameterChanged?.invoke(item, formattedValue)
                                } catch (e: Exception) {
                                    // 忽略无法解析为数字的输入
                                }
                            }
                        }
                    })
                }
            } else {
                // 有 min 和 max 属性，显示滑动条
                binding.plusLayout.visibility = View.GONE
                binding.minusLayout.visibility = View.VISIBLE

                // A missing or unparseable minimum becomes 0, and a missing or unparseable maximum
                // becomes 100.
                val minValue = min?.toFloatOrNull() ?: 0f
                val maxValue = max?.toFloatOrNull() ?: 100f

                // The slider moves in whole units from the minimum, and the range is truncated to
                // at least 1. For example, min 10 and max 50 give 40 steps, and min 1.5 with max 2
                // gives 1.
                val progressMax = (maxValue - minValue).toInt().coerceAtLeast(1)
                binding.seekBar.max = progressMax

                // A default of 25 with min 10 gives progress 15. Values outside the range are
                // clamped to the ends.
                val progress = (defaultValue - minValue).toInt().coerceIn(0, progressMax)
                binding.hintText.text = formatNumber(minValue)
                binding.valueText.text = formatNumber(maxValue)
                binding.minValueText.text = formatNumber(defaultValue)

                // 设置滑动条位置
                binding.seekBar.setOnSeekBarChangeListener(null)
                // The listener was detached just before this line, so setting progress from code
                // does not report a change.
                binding.seekBar.progress = progress
                binding.seekBar.setPadding(0, 0, 0, 0)
                binding.seekBar.setOnSeekBarChangeListener(
                    ParameterSeekBarListener(minValue, binding, item, this, key)
                )
            }
        } catch (e: Exception) {
            // A failure while binding is logged and the row keeps whatever state it had reached.
            Logger.error("$TAG 设置数字参数失败: ${e.message}")
        }

        binding.executePendingBindings()
    }
    
    // 自定义 SeekBar 监听器
    private class ParameterSeekBarListener(
        private val minValue: Float,
        private val binding: ModelItemParameterNumberBinding,
        private val item: ParameterInfo,
        private val adapter: ParameterAdapter,
        private val key: String
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * Only user drags are handled. Progress 20 with min 10 gives "30", which is written to the
         * label, the item, the callback and the input cache in that order.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val selectedValue = minValue + progress.toFloat()
                val formattedValue = adapter.formatNumber(selectedValue)
                binding.minValueText.text = formattedValue
                item.defaultValue = formattedValue
                adapter.onParameterChanged?.invoke(item, formattedValue)
                adapter.inputValues[key] = formattedValue
            }
        }
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindString(binding: ParameterStringItemBinding, item: ParameterInfo) {
        // Follows the same replace-then-fallback scheme as the number row, but stores and reports
        // the raw text with no parsing.
        val key = item.key ?: return

        binding.parameter = item

        // Cached input comes first, then the stored default, then an empty string.
        val currentValue = inputValues[key] ?: item.defaultValue ?: ""

        // 替换原有的 EditText
        val editTextContainer = binding.valueEdit.parent as? LinearLayout
        if (editTextContainer != null) {
            // 移除原有的 EditText
            editTextContainer.removeView(binding.valueEdit)


            val inflater = LayoutInflater.from(binding.valueEdit.context)


            val viewInflater =
                ParameterEditBinding.inflate(inflater).root as EditText

            viewInflater.id = binding.valueEdit.id // 确保 ID 一致
            // The text is set before the watcher is attached, so binding does not trigger
            // onParameterChanged.
            viewInflater.setText(currentValue)

            // 保存自定义视图到映射中
            editTexts[key] = viewInflater

            // 添加到布局中
            editTextContainer.addView(viewInflater)

            viewInflater.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val newValue = s?.toString() ?: ""
                    // Every keystroke, including a cleared field, updates the cache and
                    // defaultValue and invokes the callback.
                    inputValues[key] = newValue
                    item.defaultValue = newValue
                    // 触发回调
                    onParameterChanged?.invoke(item, newValue)
                }
            })
        } else {
            // 如果无法替换，则使用原有的设置方式
            val visibleEdit = binding.root.findViewById<EditText>(binding.valueEdit.id) ?: binding.valueEdit
            // 清除现有的 TextWatcher
            try {
                // Reads the private mListeners list from EditText's superclass and clears it, so
                // watchers from a previous item stop writing into that item. A failure is only
                // logged.
                val field = EditText::class.java.superclass?.getDeclaredField("mListeners")
                field?.isAccessible = true
                val listeners = field?.get(visibleEdit) as? ArrayList<*>
                listeners?.clear()
            } catch (e: Exception) {
                Logger.error("$TAG 清除监听器失败: ${e.message}")
            }

            // Runs after the old watchers are removed and before the new one is added, so no
            // callback fires here.
            visibleEdit.setText(currentValue)

            // 添加 TextWatcher
            visibleEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val newValue = s?.toString() ?: ""
                    inputValues[key] = newValue
                    item.defaultValue = newValue
                    // 触发回调
                    onParameterChanged?.invoke(item, newValue)
                }
            })
        }

        binding.executePendingBindings()
    }

    /**
     * Treats only "true", in any letter case, as on. A null or any other value shows the switch as
     * off.
     */
    fun bindBoolean(binding: ParameterBooleanBinding, item: ParameterInfo) {
        // 更新 ViewModel
        binding.parameter = item

        // 设置开关状态
        binding.switchParameter.setOnCheckedChangeListener(null)
        // 尝试将字符串转换为布尔值
        val isChecked = item.defaultValue.equals("true", ignoreCase = true)
        // The listener is cleared first, so restoring the state does not write back or fire the
        // callback.
        binding.switchParameter.isChecked = isChecked
        // 重新设置监听器
        binding.switchParameter.setOnCheckedChangeListener { _, isChecked ->
            // 更新参数值
            item.defaultValue = isChecked.toString()
            // 触发回调
            onParameterChanged?.invoke(item, isChecked.toString())
        }
        
        // Applies the pending data-binding updates for the parameter right away instead of waiting
        // for the next frame.
        binding.executePendingBindings()
    }
}
