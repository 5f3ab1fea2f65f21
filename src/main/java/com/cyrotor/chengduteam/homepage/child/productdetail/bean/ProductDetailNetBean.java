/*
 * The Gson target for the "data" part of the product detail response, holding the product and
 * theme objects parsed from it.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.bean;

public class ProductDetailNetBean {
    private ProductBean product;
    private ThemeBean theme;

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }
}
