package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.BaseVenueField;

import java.io.Serializable;

/**
 * Id and name pair. Both strings are stored unchecked and may be null.
 */
public class HVVenueFieldBean extends BaseVenueField implements Serializable {

    public String venueFieldId;
    public String venueFieldName;

    public void setVenueFieldId(String venueFieldId){
         this.venueFieldId = venueFieldId;
     }
     public String getVenueFieldId(){
         return this.venueFieldId;
     }
    public void setVenueFieldName(String venueFieldName){
         this.venueFieldName = venueFieldName;
     }
     public String getVenueFieldName(){
         return this.venueFieldName;
     }
}
