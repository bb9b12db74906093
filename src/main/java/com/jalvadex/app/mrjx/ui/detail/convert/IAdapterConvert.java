/*
 * Declares the one bind hook each goods-type converter implements.
 */
package com.jalvadex.app.mrjx.ui.detail.convert;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

public interface IAdapterConvert<T>
{
    void convertSKU(ViewHolderHelper helper, T data, int position);
}
