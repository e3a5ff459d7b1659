/*
 * Backs the signup "about you" screens by wrapping each repository request in a trigger-and-result
 * LiveData pair. Every execute method first stores its arguments in private MutableLiveData fields
 * and then sets a Boolean trigger to true. A switchMap on that trigger calls the repository with
 * the stored values and exposes the returned LiveData as a public lv property. Some inputs are
 * shared across sections: _userId is used by proof upload and business assignment, and _businessId
 * by assignment, device validation, device registration and lookup by id.
 */
package com.alviria.ui.signup.about_you

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.Country
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.LookUpAddressDetail
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.User
import com.alviria.data.network.repo.LoginRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import org.json.JSONObject

class BasicDetailViewModel @Inject constructor(
    private val loginRepo: LoginRepo)
    : BaseViewModel<BasicDetailNavigator>() {
    /**
     * Trigger for the country request; setting it to true emits again even when it already holds
     * true, so each execute call re-runs the request.
     */
    private val _tagGetCountries = MutableLiveData<Boolean>()
    private val _lvCountriesList = MutableLiveData<ArrayList<Country>>()
    private val _lvBusinessList = MutableLiveData<ArrayList<Country>>()
    /**
     * The repository call only happens once this is observed and the trigger holds a value, and a
     * new trigger replaces the previous source LiveData.
     */
    val lvCountries = _tagGetCountries.switchMap{getCountriesApi()}

    fun executeGetCountries(){ _tagGetCountries.value = true }
    private fun getCountriesApi():LiveData<Resource<ArrayList<Country>>> = loginRepo.countryListAPI()
    private fun getCountries(): LiveData<ArrayList<Country>> {
        val list = arrayListOf<Country>()
        _lvCountriesList.value = list
        return _lvCountriesList
    }

//******************************************
// Business
//******************************************
    private val _tagGetBusiness = MutableLiveData<Boolean>()
    private val _lvGetBusinessList = MutableLiveData<ArrayList<Country>>()
    val lvGetBusiness = _tagGetBusiness.switchMap{getGetBusiness()}

    /**
     * Unlike the other sections, no repository is involved here; the switch builds a fixed local
     * list.
     */
    fun executeGetBusiness(){ _tagGetBusiness.value = true }
    /**
     * A new list of five Country entries, used only for their names, is built and posted on every
     * trigger, replacing the previous value.
     */
    private fun getGetBusiness(): LiveData<ArrayList<Country>> {
        val list = arrayListOf<Country>()
        list.add(Country(countryName = "Sole trader"))
        list.add(Country(countryName = "Partnership"))
        list.add(Country(countryName = "Limited company"))
        list.add(Country(countryName = "Not registered comapny"))
        list.add(Country(countryName = "Other"))
        _lvGetBusinessList.value = list
        return _lvGetBusinessList
    }

    //******************************************
// Userapi
//******************************************
    private val _tagCreateUser = MutableLiveData<Boolean>()
    private val _user = MutableLiveData<User>()

    /**
     * The user must be stored before the trigger fires, because the switch lambda reads _user with
     * !! at the moment it runs.
     */
    fun executeCreateUser(user: User){
        _user.value = user
        _tagCreateUser.value = true
    }
    val lvCreateUser = _tagCreateUser.switchMap{createUserApi()}
    private fun createUserApi():LiveData<Resource<User>> = loginRepo.createUserApi(_user.value!!)


    //******************************************
    // Proof
    //******************************************
    private val _tagProofUpload = MutableLiveData<Boolean>()
    private val _type = MutableLiveData<String>()
    /**
     * Plain copy of the proof type so that it can be read directly without going through LiveData.
     */
    var typpe: String = ""
    private val _userId = MutableLiveData<String>()
    private val _type_proof = MutableLiveData<String>()
    private val _frontImage = MutableLiveData<File>()
    /**
     * Stores all four inputs before firing the trigger. frontImage may be null and is passed to
     * the repository as it is, while type and userId are later read with !!.
     */
    fun executeProofUpload(type:String,userId:String,frontImage: File?, type_proof:String) {
        typpe = type
        _type.value = type
        _userId.value = userId
        _type_proof.value = type_proof
        _frontImage.value = frontImage
        _tagProofUpload.value = true
    }
    val lvProofUpload = _tagProofUpload.switchMap{callProofUploadApi()}
    /**
     * The stored values are read when the switch runs, so a later executeAssignBusinesses call
     * that overwrites _userId changes what an unobserved, pending upload will send.
     */
    private fun callProofUploadApi(): LiveData<Resource<User>>{
         return loginRepo.callProofUpload( _type.value!!,  _userId.value!!,  _frontImage.value, _type_proof.value.toNonNullString())
    }

    //******************************************
    // Create business
    //******************************************
    private val _tagCreateBusiness = MutableLiveData<Boolean>()
    private val _business = MutableLiveData<SelectedBusiness>()

    /**
     * Stores the business before the trigger so that the !! read in createBusinessApi finds a
     * value.
     */
    fun executeCreateBusiness(business: SelectedBusiness){
        _business.value = business
        _tagCreateBusiness.value = true
    }
    val lvCreateBusiness = _tagCreateBusiness.switchMap{createBusinessApi()}
    private fun createBusinessApi():LiveData<Resource<SelectedBusiness>> = loginRepo.createBusinessApi(_business.value!!)

    //******************************************
    // Assign Business to user
    //******************************************
    private val _businessId = MutableLiveData<String>()
    private val _tagAssignBusinesses = MutableLiveData<Boolean>()

    /**
     * Writes the shared _userId and _businessId fields, so the proof upload and device sections
     * see these values as well.
     */
    fun executeAssignBusinesses(userId: String,businessId: String){
        _userId.value = userId
        _businessId.value = businessId
        _tagAssignBusinesses.value = true
    }
    val lvAssignBusinesses = _tagAssignBusinesses.switchMap{callAssignBusinesses()}
    private fun callAssignBusinesses():LiveData<Resource<JSONObject>>{
       // The business id comes first and the user id second in this repository call.
       return  loginRepo.callAssignBusinessToUser( _businessId.value!!, _userId.value!!)
    }

    //******************************************
    // Update business
    //******************************************
    private val _currentBusiness = MutableLiveData<SelectedBusiness?>()
    private val _tagUpdateBusiness = MutableLiveData<Boolean>()

    /**
     * The parameter is nullable, but createUpdateBusinessApi reads it with !!, so passing null
     * throws when the switch runs.
     */
    fun executeUpdateBusiness(business: SelectedBusiness?){
        _currentBusiness.value = business
        _tagUpdateBusiness.value = true
    }

    val lvUpdateBusiness = _tagUpdateBusiness.switchMap{createUpdateBusinessApi()}
    private fun createUpdateBusinessApi():LiveData<Resource<SelectedBusiness>> =
        loginRepo.updateBusinessApi(_currentBusiness.value!!)

    //******************************************
    // get address by houseNumber
    //******************************************
    private val _houseNumber = MutableLiveData<String>()
    private val _tagGetAddressByNumber = MutableLiveData<Boolean>()

    /**
     * A null houseNumber is accepted here and converted by toNonNullString when the lookup runs.
     */
    fun executeGetAddressByNumber(houseNumber: String?){
        _houseNumber.value = houseNumber
        _tagGetAddressByNumber.value = true
    }

    val lvGetAddressByNumber = _tagGetAddressByNumber.switchMap{createGetAddressByNumberApi()}
    // The repository declares nullable types but emits only non-null Resources.
    @Suppress("UNCHECKED_CAST")
    private fun createGetAddressByNumberApi():LiveData<Resource<LookUpAddressDetail>> =
        loginRepo.getCompanyAddressByNumber(_houseNumber.value.toNonNullString()) as LiveData<Resource<LookUpAddressDetail>>

    //******************************************
    // Validate device
    //******************************************
    private val _deviceId = MutableLiveData<String>()
    private val _tagValidateDevice = MutableLiveData<Boolean>()
    /**
     * Shares _businessId with assignment and lookup and shares _deviceId with registration, so
     * each execute call overwrites what the others last stored.
     */
    fun executeValidateDevice(businessId: String , deviceId: String){
        _businessId.value = businessId
            _deviceId.value = deviceId
        _tagValidateDevice.value = true
    }

    val lvValidateDevice = _tagValidateDevice.switchMap{callValidateDevice()}
    /**
     * Both ids go through toNonNullString instead of !!, so nulls in these fields do not throw
     * here.
     */
    private fun callValidateDevice():LiveData<Resource<DeviceRegistration>> =
        loginRepo.callValidateDevice(_businessId.value.toNonNullString(),  _deviceId.value.toNonNullString() )


    //******************************************
    // Add Device
    //******************************************

    private val _tagDeviceRegistration = MutableLiveData<Boolean>()
    private val _deviceToken = MutableLiveData<String>()
    /**
     * Stores the business id, device id and token together before the trigger, because the switch
     * reads all three at once.
     */
    fun executeDeviceRegistration(businessId: String , deviceId: String, deviceToken:String){
        _businessId.value = businessId
        _deviceId.value = deviceId
        _deviceToken.value = deviceToken
        _tagDeviceRegistration.value = true
    }

    val lvDeviceRegistration = _tagDeviceRegistration.switchMap{callDeviceRegistration()}
    private fun callDeviceRegistration():LiveData<Resource<DeviceRegistration>> =
        loginRepo.callDeviceRegistration(_businessId.value.toNonNullString(),  _deviceId.value.toNonNullString(), _deviceToken.value.toNonNullString() )


    //******************************************
    // get BusinessById
    //******************************************
    private val _tagGetBusinessById = MutableLiveData<Boolean>()
    /**
     * Only _businessId is updated, so the lookup uses the id given here even if another section
     * set a different one earlier.
     */
    fun executeBusinessById(businessId: String){
        _businessId.value = businessId
        _tagGetBusinessById.value = true
    }

    val lvGetBusinessById = _tagGetBusinessById.switchMap{callBusinessById()}
    private fun callBusinessById():LiveData<Resource<SelectedBusiness>> =
        loginRepo.callBusinessById( _businessId.value.toNonNullString())


}
