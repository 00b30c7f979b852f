/*
 * Holds a company and title with no setters. The two-argument constructor turns null into "", and
 * the no-argument one leaves both fields as "".
 */
package me.bazinga;

public final class Organization {
	private String company = "";

	public Organization() {

	}

	public Organization(String company, String title) {
		this.company = company == null ? "" : company;
		this.title = title == null ? "" : title;
	}

	public final String getCompany() {
		return company;
	}

	public final String getTitle() {
		return title;
	}

	private String title = "";
}
