/*
 * Describes a pending service session: its type, status, uuid and free and paid seconds. Gson
 * reads it from a nested JSON object, and it can be passed between Android components inside a
 * Parcel. writeToParcel and the Parcel constructor move the same five strings in the same order.
 * CREATOR is the hook Android uses to rebuild an instance from that stream.
 */
package com.priretia.mytarotadvisornet.Object.Agora;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PendingService implements Parcelable {
    @SerializedName("service_type")
    String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFreeSeconds() {
        return freeSeconds;
    }

    public void setFreeSeconds(String freeSeconds) {
        this.freeSeconds = freeSeconds;
    }

    public String getPaidSeconds() {
        return paidSeconds;
    }

    public void setPaidSeconds(String paidSeconds) {
        this.paidSeconds = paidSeconds;
    }

    String status;
    String uuid;
    @SerializedName("free_seconds")
    String freeSeconds;
    @SerializedName("paid_seconds")
    String paidSeconds;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * without the other shifts each value into the wrong field.
     */
    protected PendingService(Parcel in) {
        serviceType = in.readString();
        status = in.readString();
        uuid = in.readString();
        freeSeconds = in.readString();
        paidSeconds = in.readString();
    }

  public static final Creator<PendingService> CREATOR = new Creator<PendingService>() {
    @Override
    public PendingService createFromParcel(Parcel in) {
      return new PendingService(in);
    }

    @Override
    public PendingService[] newArray(int size) {
      return new PendingService[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(serviceType);
    dest.writeString(status);
    dest.writeString(uuid);
    dest.writeString(freeSeconds);
    dest.writeString(paidSeconds);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "PendingService{" +
        "serviceType='" + serviceType + '\'' +
        ", status='" + status + '\'' +
        ", uui='" + uuid + '\'' +
        '}';
  }
}
