/*
 * Immutable holder for one linked account: an id, a numeric service id and service name, a screen
 * name and an icon URL, all set once in the constructor and read only through getters.
 */
package com.lorroza.android.squarespaceapi.model;

public class ConnectedAccount {
	private final String id;
	private final int serviceId;
	private final String screenname;
	private final String iconUrl;
	private final String serviceName;

	public ConnectedAccount(String id, int serviceId, String screenname, String iconUrl, String serviceName) {
		this.id = id;
		this.serviceId = serviceId;
		this.screenname = screenname;
		this.iconUrl = iconUrl;
		this.serviceName = serviceName;
	}

	public String getId() {
		return id;
	}

	public int getServiceId() {
		return serviceId;
	}

	public String getScreenname() {
		return screenname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getServiceName() {
		return serviceName;
	}


}
