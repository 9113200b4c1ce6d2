/*
 * Immutable value object holding six color strings, one per image region plus a suggested
 * background, compared by value. clone and copy build a fresh instance from the same field
 * references, and equals and hashCode treat every field null-safely. Two instances with matching
 * strings, or matching nulls, are therefore equal and hash alike.
 */
package com.lorroza.android.squarespaceapi.model;

/**
 * Representation of a color data.
 */
public class ColorData implements Cloneable {

	public final String topLeftAverage;
	public final String topRightAverage;
	public final String bottomLeftAverage;
	public final String bottomRightAverage;
	public final String centerAverage;
	public final String suggestedBgColor;

	public ColorData(String topLeftAverage, String topRightAverage,
	                 String bottomLeftAverage, String bottomRightAverage,
	                 String centerAverage, String suggestedBgColor) {
		this.topLeftAverage = topLeftAverage;
		this.topRightAverage = topRightAverage;
		this.bottomLeftAverage = bottomLeftAverage;
		this.bottomRightAverage = bottomRightAverage;
		this.centerAverage = centerAverage;
		this.suggestedBgColor = suggestedBgColor;
	}

	/**
	 * Builds the copy through the constructor instead of super.clone(), so no
	 * CloneNotSupportedException can arise. The strings are shared rather than duplicated, and
	 * because the fields are final and String is immutable, neither instance can change the other.
	 */
	@Override
	public Object clone() {
		return new ColorData(topLeftAverage, topRightAverage, bottomLeftAverage, bottomRightAverage,
				centerAverage, suggestedBgColor);
	}

	/**
	 * Typed shortcut over clone(); the cast always succeeds because clone() constructs a
	 * ColorData.
	 */
	public ColorData copy() {
		return (ColorData)clone();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ColorData colorData = (ColorData) o;

		// Each field check counts two nulls as equal and a null against a non-null as unequal, and
		// any mismatch returns false at once.
		if (topLeftAverage != null ? !topLeftAverage.equals(colorData.topLeftAverage) : colorData.topLeftAverage != null)
			return false;
		if (topRightAverage != null ? !topRightAverage.equals(colorData.topRightAverage) : colorData.topRightAverage != null)
			return false;
		if (bottomLeftAverage != null ? !bottomLeftAverage.equals(colorData.bottomLeftAverage) : colorData.bottomLeftAverage != null)
			return false;
		if (bottomRightAverage != null ? !bottomRightAverage.equals(colorData.bottomRightAverage) : colorData.bottomRightAverage != null)
			return false;
		if (centerAverage != null ? !centerAverage.equals(colorData.centerAverage) : colorData.centerAverage != null)
			return false;
		// The last field is folded into the return value: the negated mismatch test is true only
		// when suggestedBgColor also matches.
		return !(suggestedBgColor != null ? !suggestedBgColor.equals(colorData.suggestedBgColor) : colorData.suggestedBgColor != null);

	}

	@Override
	public int hashCode() {
		// Combines the fields in the same order as equals with the multiply-by-31 scheme, counting
		// a null field as 0, so equal objects get equal hashes. For example, six null fields give
		// 0.
		int result = topLeftAverage != null ? topLeftAverage.hashCode() : 0;
		result = 31 * result + (topRightAverage != null ? topRightAverage.hashCode() : 0);
		result = 31 * result + (bottomLeftAverage != null ? bottomLeftAverage.hashCode() : 0);
		result = 31 * result + (bottomRightAverage != null ? bottomRightAverage.hashCode() : 0);
		result = 31 * result + (centerAverage != null ? centerAverage.hashCode() : 0);
		result = 31 * result + (suggestedBgColor != null ? suggestedBgColor.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ColorData{" +
				"topLeftAverage='" + topLeftAverage + '\'' +
				", topRightAverage='" + topRightAverage + '\'' +
				", bottomLeftAverage='" + bottomLeftAverage + '\'' +
				", bottomRightAverage='" + bottomRightAverage + '\'' +
				", centerAverage='" + centerAverage + '\'' +
				", suggestedBgColor='" + suggestedBgColor + '\'' +
				'}';
	}
}
