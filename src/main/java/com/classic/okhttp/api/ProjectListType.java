/*
 * Captures ArrayList<HVProjectBean> for Gson so the generic element type survives erasure.
 */
package com.classic.okhttp.api;

import com.classic.okhttp.beans.HVProjectBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ProjectListType extends TypeToken<ArrayList<HVProjectBean>> {
}
