/*
 * Adds no members to FavDoctorListData, so it behaves exactly like its superclass.
 */
package com.valtefen.vkthpl.pojo;

import com.valtefen.vkthpl.model.FavDoctorListData;

public class FavDoctorListPojo extends FavDoctorListData {
}
