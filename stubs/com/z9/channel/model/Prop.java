package com.z9.channel.model;

/** Stand-in for the channel's prop (pay code) entry of props_config.xml: id = the game's pay point, name, price in yuan. */
public class Prop {
	private final String id;
	private final String name;
	private final String price;

	public Prop(String id, String name, String price) {
		this.id = id;
		this.name = name;
		this.price = price;
	}

	@Override
	public String toString() {
		return "Prop{id=" + id + ", name=" + name + ", price=" + price + "}";
	}
}
