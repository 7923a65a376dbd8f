/*
 * One row of the products table: a package name and a quantity, plus an id that stays 0 unless
 * setID is called. The tests add rows through the two-argument constructor.
 */
package com.example.app;

/**
 * One row of MyDBHandler's products table: a monitored package's name and its quantity.
 */
public class Product {

	private int _id;
	private String _productname;
	private int _quantity;

	public Product() {
	}

	public Product(String productname, int quantity) {
		this._productname = productname;
		this._quantity = quantity;
	}

	public void setID(int id) {
		this._id = id;
	}

	public int getID() {
		return this._id;
	}

	public void setProductName(String productname) {
		this._productname = productname;
	}

	public String getProductName() {
		return this._productname;
	}

	public void setQuantity(int quantity) {
		this._quantity = quantity;
	}

	public int getQuantity() {
		return this._quantity;
	}
}
