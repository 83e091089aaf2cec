/*
 * Shows a bottom dialog with three linked wheels for province, city and area, whose lists come
 * from PersonalVm callbacks. Loading the provinces fetches the cities of the default province, and
 * loading the cities fetches the areas of the default city, so each level loads only after the one
 * above it. A new selection on the province or city wheel restarts that chain from that level.
 * Names given through setSelectedCodes pick the first default positions once, and confirm passes
 * the three chosen beans to the listener.
 */
package com.ixrirel.model.personal.setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.bean.ProvinceBean

class DynamicAddressPicker(
    activity: Activity,
    private val personalVm: PersonalVm
) : BottomDialog(activity) , View.OnClickListener{

    lateinit var btnCancel: TextView
    lateinit var btnConfirm: TextView
    lateinit var wheelProvince: WheelView
    lateinit var wheelCity: WheelView
    lateinit var wheelArea: WheelView

    /**
     * Each list matches its wheel's displayed items by index, so a wheel position reads straight
     * from the list.
     */
    private var provinces: List<ProvinceBean> = emptyList()
    private var cities: List<ProvinceBean> = emptyList()
    private var areas: List<ProvinceBean> = emptyList()

    // 初始选中项的名称（数据加载后按名称匹配一次）
    private var provinceCode: String? = null
    private var cityCode: String? = null
    private var areaCode: String? = null

    private var addressPickedListener: ((ProvinceBean, ProvinceBean, ProvinceBean) -> Unit)? = null

    fun setOnAddressPickedListener(listener: (ProvinceBean, ProvinceBean, ProvinceBean) -> Unit) {
        this.addressPickedListener = listener
    }

    /**
     * The values are compared with each bean's name, not its code. Each one is cleared once its
     * level loads, so later reloads start at index 0.
     */
    fun setSelectedCodes(province: String?, city: String?, area: String?) {
        provinceCode = province
        cityCode = city
        areaCode = area
    }

    override fun createContentView(): View {
        return View.inflate(activity, R.layout.personal_picker_dynamic_address, null)
    }

    override fun initData() {
        super.initData()
        // 开始加载省份
        fetchProvinces()
    }

    override fun initView() {
        super.initView()
        btnCancel = findViewById(R.id.btn_cancel)
        btnConfirm = findViewById(R.id.btn_confirm)
        wheelProvince = findViewById(R.id.wheel_province)
        wheelCity = findViewById(R.id.wheel_city)
        wheelArea = findViewById(R.id.wheel_area)

        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)

        // 省份选择变化
        wheelProvince.setOnWheelChangedListener(object : com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener {
            override fun onWheelLoopFinished(wheel: WheelView?) {
            }

            override fun onWheelScrollStateChanged(wheel: WheelView?, position: Int) {
            }

            override fun onWheelScrolled(wheel: WheelView?, oldPosition: Int) {
            }

            override fun onWheelSelected(wheel: WheelView?, newPosition: Int) {
                // The position is ignored when it falls outside the list that is currently loaded.
                val province = provinces.getOrNull(newPosition) ?: return
                // Once the province name has been used, a province picked by the user also drops
                // the pending city and area names. That new province then starts at its first city
                // and area.
                if (provinceCode == null) {
                    cityCode = null
                    areaCode = null
                }
                // Lists of the previous province are dropped until the new ones arrive.
                cities = emptyList()
                areas = emptyList()
                // A province with a null code still triggers a fetch, using a blank code.
                fetchCities(province.code ?: "")
            }
        })

        // 城市选择变化
        wheelCity.setOnWheelChangedListener(object : com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener {
            override fun onWheelLoopFinished(wheel: WheelView?) {
            }

            override fun onWheelScrollStateChanged(wheel: WheelView?, position: Int) {
            }

            override fun onWheelScrolled(wheel: WheelView?, oldPosition: Int) {
            }

            override fun onWheelSelected(wheel: WheelView?, newPosition: Int) {
                val city = cities.getOrNull(newPosition) ?: return
                // When no city name is pending, a pending area name is dropped, so a user-chosen
                // city starts at its first area.
                if (cityCode == null) {
                    areaCode = null
                }
                fetchAreas(city.code ?: "")
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_confirm -> {
                // While a lower level is still loading, its list is empty. Confirm then only
                // dismisses, without calling the listener. This happens, for example, right after
                // a new province is picked, when cities has been emptied.
                if (provinces.isNotEmpty() && cities.isNotEmpty() && areas.isNotEmpty()) {
                    val provinceIndex = wheelProvince.getCurrentPosition()
                    val cityIndex = wheelCity.getCurrentPosition()
                    val areaIndex = wheelArea.getCurrentPosition()
                    if (provinceIndex in provinces.indices && cityIndex in cities.indices && areaIndex in areas.indices) {
                        addressPickedListener?.invoke(
                            provinces[provinceIndex],
                            cities[cityIndex],
                            areas[areaIndex]
                        )
                    }
                }
                dismiss()
            }
        }
    }

    private fun fetchProvinces() {
        personalVm.getProvinces { list -> onProvincesLoaded(list) }
    }

    private fun fetchCities(provinceCode: String) {
        personalVm.getCities(provinceCode) { list -> onCitiesLoaded(list) }
    }

    private fun fetchAreas(cityCode: String) {
        personalVm.getAreas(cityCode) { list -> onAreasLoaded(list) }
    }

    private fun onProvincesLoaded(list: List<ProvinceBean>?) {
        // A null or empty result leaves the province wheel as it was and starts no city fetch.
        if (list.isNullOrEmpty()) return
        provinces = list
        wheelProvince.setData(provinces.map { it.name ?: "" })
        // Suppose the pending name equals the third province's name: defIndex becomes 2. With no
        // match, or with no pending name, it is 0.
        val defIndex = if (provinceCode != null) {
            val idx = provinces.indexOfFirst { it.name == provinceCode }
            if (idx != -1) idx else 0
        } else 0
        // The name is cleared before the wheel is positioned, so the match is used only once.
        provinceCode = null
        wheelProvince.setDefaultPosition(defIndex)
        // 加载该省对应的城市
        fetchCities(provinces[defIndex].code ?: "")
    }

    private fun onCitiesLoaded(list: List<ProvinceBean>?) {
        // With no cities there is no city whose areas can be fetched, so the area wheel is cleared
        // here as well.
        if (list.isNullOrEmpty()) {
            cities = emptyList()
            wheelCity.setData(emptyList<String>())
            areas = emptyList()
            wheelArea.setData(emptyList<String>())
            return
        }
        cities = list
        wheelCity.setData(cities.map { it.name ?: "" })
        val defIndex = if (cityCode != null) {
            val idx = cities.indexOfFirst { it.name == cityCode }
            if (idx != -1) idx else 0
        } else 0
        cityCode = null
        wheelCity.setDefaultPosition(defIndex)
        // 加载该城市对应的区县
        fetchAreas(cities[defIndex].code ?: "")
    }

    /**
     * Areas are the last level, so no further fetch follows this callback.
     */
    private fun onAreasLoaded(list: List<ProvinceBean>?) {
        if (list.isNullOrEmpty()) {
            areas = emptyList()
            wheelArea.setData(emptyList<String>())
            return
        }
        areas = list
        wheelArea.setData(areas.map { it.name ?: "" })
        // The pending area name is matched in the same way as for provinces and cities: the first
        // bean with that name wins, otherwise index 0.
        val defIndex = if (areaCode != null) {
            val idx = areas.indexOfFirst { it.name == areaCode }
            if (idx != -1) idx else 0
        } else 0
        areaCode = null
        wheelArea.setDefaultPosition(defIndex)
    }
}
