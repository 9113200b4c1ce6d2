/*
 * Job state in which each constant carries an integer code. The Gson SerializedName annotations
 * map the JSON strings "1" through "6" to the constants with the same code.
 */
package com.lorroza.android.squarespaceapi.model;

import com.google.gson.annotations.SerializedName;

public enum JobStatus {
	
	@SerializedName("1")
	WAITING(1),

	@SerializedName("2")
	PROCESSING(2),

	@SerializedName("3")
	SUCCESS(3),

	@SerializedName("4")
	FAILURE(4),

	@SerializedName("5")
	CANCELED(5),

	@SerializedName("6")
	SCHEDULED(6);
	
	private final int code;
	
	private JobStatus(int val) {
		code = val;
	}

	public Integer value() {
		return code;
	}

    /**
     * Linear search over values() by numeric code; an unknown code such as 7 throws
     * IllegalArgumentException rather than returning null.
     */
    public static JobStatus valueOf(int val){
        for (JobStatus e : values()) {
            if (e.code == val)
                return e;
        }
        throw new IllegalArgumentException("Code "+val+" is not a valid value for JobStatus.");
    }
}
