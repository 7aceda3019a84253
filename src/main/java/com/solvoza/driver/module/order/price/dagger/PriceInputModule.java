/*
 * Stores the constructor's view and returns it as the PriceInputContract.View binding whenever it
 * is requested.
 */
package com.solvoza.driver.module.order.price.dagger;

import com.solvoza.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PriceInputModule {
	private PriceInputContract.View mView;

	public PriceInputModule(PriceInputContract.View view) {
		this.mView = view;
	}

	@Provides
	PriceInputContract.View provideView() {
		return mView;
	}

}
