/*
 * Describes one side of a pairing by title, short title, region id and type, and copies these four
 * fields to and from an AbstractParcel in a fixed order.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

public class TournamentParticipant {

   // type of participant
   public static final int COUNTRY = 0;
   public static final int CLUB = 1;

   private String title;
   private String shotTitle;
   private int regionId;
   private int type;

   public int getRegionId() {
      return regionId;
   }

   public String getShotTitle() {
      return shotTitle;
   }

   public String getTitle() {
      return title;
   }

   public int getType() {
      return type;
   }

   /**
    * -1 means no region, and it is the value the no-argument constructor sets.
    */
   public boolean isRegionExist() {
      return regionId != -1;
   }

   public boolean isTypeCountry() {
      return type == COUNTRY;
   }

   public void setRegionId(int regionId) {
      this.regionId = regionId;
   }

   public void setShotTitle(String shotTitle) {
      this.shotTitle = shotTitle;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setType(int type) {
      this.type = type;
   }

   /**
    * The defaults are empty titles, regionId -1 and type COUNTRY, so a fresh participant reports
    * isRegionExist false and isTypeCountry true.
    */
   public TournamentParticipant() {
      this.title = "";
      this.shotTitle = "";

      regionId = -1;
      type = COUNTRY;
   }

   // /////////////////////////////////////////////////////////////////////
   // AbstractParcel
   // /////////////////////////////////////////////////////////////////////

   public void writeToAbstractParcel(AbstractParcel dest) {
      dest.writeString(title);
      dest.writeString(shotTitle);
      dest.writeInt(regionId);
      dest.writeInt(type);
   }

   /**
    * Reads the fields in the order writeToAbstractParcel writes them: title, short title, region
    * id, type.
    */
   public TournamentParticipant(AbstractParcel source) {
      title = source.readString();
      shotTitle = source.readString();
      regionId = source.readInt();
      type = source.readInt();
   }
}
