/*
 * Opens the product details screen for the tapped row of AllProductActivity's product list,
 * passing that product's id under productId.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final AllProductActivity activity;

    ProductItemClickListener(AllProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes productList directly, so the list must stay in the adapter's row order.
        bundle.putString("productId", activity.productList.get(position).getProductId());
        activity.openActivityWithBundle(ProductDetailsActivity.class, bundle, false);
    }
}
